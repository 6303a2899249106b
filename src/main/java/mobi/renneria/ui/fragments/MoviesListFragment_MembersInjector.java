/*
 * Dagger members injector for MoviesListFragment. It holds a PagedPresenter provider and a Picasso
 * provider. On every injectMembers call it fetches one value from each and assigns them to the
 * fragment's presenter and picasso fields, in that order.
 */
package mobi.renneria.ui.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

import mobi.renneria.ui.presenter.PagedPresenter;

public final class MoviesListFragment_MembersInjector
implements MembersInjector<MoviesListFragment> {
    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<PagedPresenter> presenterProvider;

    public MoviesListFragment_MembersInjector(Provider<PagedPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (imageLoaderProvider != null);
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The static factory returns the injector typed as the MembersInjector interface; the argument
     * order is presenter provider, then image loader provider.
     */
    public static MembersInjector<MoviesListFragment> create(Provider<PagedPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        return new MoviesListFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(MoviesListFragment moviesListFragment) {
        // Null targets fail fast here with a clear message rather than at the first field
        // assignment.
        if (moviesListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        moviesListFragment.presenter = this.presenterProvider.get();
        moviesListFragment.picasso = this.imageLoaderProvider.get();
    }
}
