/*
 * Fills the presenter and imageLoader fields of an existing MovieActivity, taking the Picasso
 * instance and the details presenter from providers. create wraps the constructor; injectMembers
 * assigns both fields on each call.
 */
package mobi.renneria.ui;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.MembersInjector;

import mobi.renneria.ui.presenter.MovieDetailsPresenter;

public final class MovieActivity_MembersInjector implements MembersInjector<MovieActivity> {
  private final Provider<MovieDetailsPresenter> presenterProvider;
  private final Provider<Picasso> imageLoaderProvider;

  public MovieActivity_MembersInjector(
      Provider<MovieDetailsPresenter> presenterProvider,
      Provider<Picasso> imageLoaderProvider) {
    // The asserts only fire when assertions are enabled, so a null provider may otherwise go
    // unnoticed until injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MovieActivity> create(
      Provider<MovieDetailsPresenter> presenterProvider,
      Provider<Picasso> imageLoaderProvider) {
    return new MovieActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MovieActivity instance) {
    // A null activity fails here with a descriptive message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
