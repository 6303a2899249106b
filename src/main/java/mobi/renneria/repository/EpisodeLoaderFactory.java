/*
 * Dagger factory that builds an EpisodeLoader on every get call. It takes a ZonaApi and a
 * WatchedEpisodesStore from their providers, hands both to RepositoryModule.provideEpisodeLoader,
 * and rejects a null result with a NullPointerException.
 */
package mobi.renneria.repository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.WatchedEpisodesStore;

public final class EpisodeLoaderFactory implements Factory<EpisodeLoader>
{
    private final RepositoryModule module;

    private final Provider<ZonaApi> remoteProvider;

    private final Provider<WatchedEpisodesStore> storageProvider;

    /**
     * The asserts check for null only when assertions are enabled; otherwise a null provider
     * surfaces only when get is called.
     */
    public EpisodeLoaderFactory(RepositoryModule module, Provider<ZonaApi> remoteProvider, Provider<WatchedEpisodesStore> storageProvider)
    {
        assert module != null;
        this.module = module;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public EpisodeLoader get()
    {
        // The providers are read in the same order as the module method's parameters: the remote
        // API first, then storage.
        return Preconditions.checkNotNull(module.provideEpisodeLoader(remoteProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EpisodeLoader> create(RepositoryModule module, Provider<ZonaApi> remoteProvider, Provider<WatchedEpisodesStore> storageProvider)
    {
        return new EpisodeLoaderFactory(module, remoteProvider, storageProvider);
    }
}
