package mobi.renneria.repository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.renneria.network.ZonaApi;

/**
 * Builds a new repository on every get. The asserts check arguments only when assertions are
 * enabled, and a null result throws.
 */
public final class VideoRepositoryFactory implements Factory<VideoRepository>
{
    private final RepositoryModule module;

    private final Provider<ZonaApi> remoteProvider;

    public VideoRepositoryFactory(RepositoryModule module, Provider<ZonaApi> remoteProvider)
    {
        assert module != null;
        this.module = module;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public VideoRepository get()
    {
        return Preconditions.checkNotNull(module.provideVideoRepository(remoteProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoRepository> create(RepositoryModule module, Provider<ZonaApi> remoteProvider)
    {
        return new VideoRepositoryFactory(module, remoteProvider);
    }
}
