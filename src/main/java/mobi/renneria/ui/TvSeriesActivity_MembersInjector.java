/*
 * Sets the presenter field (typed TvSeriesView) and the picasso field of an existing
 * TvSeriesActivity from two providers. create wraps the constructor, and injectMembers assigns
 * both fields on each call.
 */
package mobi.renneria.ui;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.MembersInjector;

import mobi.renneria.ui.presenter.TvSeriesView;

public final class TvSeriesActivity_MembersInjector implements MembersInjector<TvSeriesActivity> {
  private final Provider<TvSeriesView> presenterProvider;
  private final Provider<Picasso> picassoProvider;

  public TvSeriesActivity_MembersInjector(
      Provider<TvSeriesView> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts only run with assertions enabled; without them a null provider is caught only
    // when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TvSeriesActivity> create(
      Provider<TvSeriesView> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new TvSeriesActivity_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(TvSeriesActivity instance) {
    // A null target fails fast with a descriptive message, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
