/*
 * Dagger factory that builds a SeasonRepository on every get call. It takes a WatchedEpisodesStore
 * and a ZonaApi from their providers and passes them to RepositoryModule.provideSeasonRepository,
 * which swaps them into the constructor's order. A null result is rejected with a
 * NullPointerException.
 */
package mobi.renneria.repository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.WatchedEpisodesStore;

public final class SeasonRepositoryFactory implements Factory<SeasonRepository>
{
    private final RepositoryModule module;

    private final Provider<WatchedEpisodesStore> storageProvider;

    private final Provider<ZonaApi> remoteProvider;

    /**
     * The asserts run only when assertions are enabled; a null provider otherwise fails later, in
     * get.
     */
    public SeasonRepositoryFactory(RepositoryModule module, Provider<WatchedEpisodesStore> storageProvider, Provider<ZonaApi> remoteProvider)
    {
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public SeasonRepository get()
    {
        // Storage is read before the remote API, matching the order of the module method's
        // parameters.
        return Preconditions.checkNotNull(module.provideSeasonRepository(storageProvider.get(), remoteProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SeasonRepository> create(RepositoryModule module, Provider<WatchedEpisodesStore> storageProvider, Provider<ZonaApi> remoteProvider)
    {
        return new SeasonRepositoryFactory(module, storageProvider, remoteProvider);
    }
}
