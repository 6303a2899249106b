/*
 * Dagger members injector for TvShowsListFragment. It keeps providers for PagedPresenter and
 * Picasso. Every injectMembers call gets a value from each and assigns them to the fragment's
 * presenter and imageLoader fields.
 */
package mobi.renneria.ui.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

import mobi.renneria.ui.presenter.PagedPresenter;

public final class TvShowsListFragment_MembersInjector
implements MembersInjector<TvShowsListFragment> {
    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<PagedPresenter> presenterProvider;

    public TvShowsListFragment_MembersInjector(Provider<PagedPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (imageLoaderProvider != null);
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory typed to the MembersInjector interface; the presenter provider comes first,
     * then the image loader provider.
     */
    public static MembersInjector<TvShowsListFragment> create(Provider<PagedPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        return new TvShowsListFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(TvShowsListFragment tvShowsListFragment) {
        // A null fragment is reported with an explicit message instead of failing on the first
        // field write.
        if (tvShowsListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        tvShowsListFragment.presenter = this.presenterProvider.get();
        tvShowsListFragment.imageLoader = this.imageLoaderProvider.get();
    }
}
