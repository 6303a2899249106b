/*
 * Implements Dagger's MembersInjector for FavoritesFragment. It keeps one provider for
 * MoviesPresenter and one for Picasso. On each injectMembers call it takes a fresh value from each
 * provider and writes them into the fragment's presenter and picasso fields.
 */
package mobi.renneria.ui.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

import mobi.renneria.ui.presenter.MoviesPresenter;

public final class FavoritesFragment_MembersInjector
implements MembersInjector<FavoritesFragment> {
    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<MoviesPresenter> presenterProvider;

    public FavoritesFragment_MembersInjector(Provider<MoviesPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (imageLoaderProvider != null);
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The arguments go presenter first, then image loader, the same order as the constructor, so
     * callers must not swap the two providers.
     */
    public static MembersInjector<FavoritesFragment> create(Provider<MoviesPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        return new FavoritesFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(FavoritesFragment favoritesFragment) {
        // A null target is refused with an explicit message before either provider is asked for an
        // instance.
        if (favoritesFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        favoritesFragment.presenter = this.presenterProvider.get();
        favoritesFragment.picasso = this.imageLoaderProvider.get();
    }
}
