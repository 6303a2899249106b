/*
 * Dagger factory that builds a MovieFilter on every get call. It takes a FavoritesStore from its
 * provider, passes it to RepositoryModule.provideMovieFilter, and throws if the module returns
 * null.
 */
package mobi.renneria.repository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.renneria.storage.FavoritesStore;

public final class MovieFilterFactory implements Factory<MovieFilter>
{
    private final RepositoryModule module;

    private final Provider<FavoritesStore> filterProvider;

    /**
     * The asserts apply only when assertions are enabled; otherwise a null argument fails later,
     * in get.
     */
    public MovieFilterFactory(RepositoryModule module, Provider<FavoritesStore> filterProvider)
    {
        assert module != null;
        this.module = module;
        assert filterProvider != null;
        this.filterProvider = filterProvider;
    }

    @Override
    public MovieFilter get()
    {
        // checkNotNull rejects a null module result with this message.
        return Preconditions.checkNotNull(module.provideMovieFilter(filterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MovieFilter> create(RepositoryModule module, Provider<FavoritesStore> filterProvider)
    {
        return new MovieFilterFactory(module, filterProvider);
    }
}
