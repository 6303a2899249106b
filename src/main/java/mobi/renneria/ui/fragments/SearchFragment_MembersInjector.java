/*
 * Dagger members injector for SearchFragment. It stores a SearchPresenter provider and a Picasso
 * provider. On each injectMembers call it draws one value from each and writes them into the
 * fragment's searchPresenter and imageLoader fields.
 */
package mobi.renneria.ui.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

import mobi.renneria.ui.presenter.SearchPresenter;

public final class SearchFragment_MembersInjector
implements MembersInjector<SearchFragment> {
    private final Provider<Picasso> imageLoaderProvider;
    private final Provider<SearchPresenter> presenterProvider;

    public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (imageLoaderProvider != null);
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Factory arguments follow the constructor: search presenter provider first, then image loader
     * provider.
     */
    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> presenterProvider, Provider<Picasso> imageLoaderProvider) {
        return new SearchFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(SearchFragment searchFragment) {
        // Injection into a null reference stops here with a descriptive NullPointerException,
        // before any provider is used.
        if (searchFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        searchFragment.searchPresenter = this.presenterProvider.get();
        searchFragment.imageLoader = this.imageLoaderProvider.get();
    }
}
