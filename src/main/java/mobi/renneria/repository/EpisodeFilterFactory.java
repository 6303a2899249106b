/*
 * Dagger factory that builds an EpisodeFilter on every get call. It takes a WatchedEpisodesStore
 * from its provider, passes it to RepositoryModule.provideEpisodeFilter, and fails at once if the
 * module returns null.
 */
package mobi.renneria.repository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.renneria.storage.WatchedEpisodesStore;

public final class EpisodeFilterFactory implements Factory<EpisodeFilter>
{
    private final RepositoryModule module;

    private final Provider<WatchedEpisodesStore> storageProvider;

    public EpisodeFilterFactory(RepositoryModule module, Provider<WatchedEpisodesStore> storageProvider)
    {
        // These asserts run only when Java assertions are enabled, so otherwise a null argument
        // passes here and fails later, inside get.
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public EpisodeFilter get()
    {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null.
        return Preconditions.checkNotNull(module.provideEpisodeFilter(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EpisodeFilter> create(RepositoryModule module, Provider<WatchedEpisodesStore> storageProvider)
    {
        return new EpisodeFilterFactory(module, storageProvider);
    }
}
