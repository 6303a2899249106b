/*
 * Plain factory methods that the generated Dagger factories call. Each call creates a new
 * repository, filter or loader and passes in the given API or store.
 */
package mobi.renneria.repository;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.storage.WatchedEpisodesStore;

public class RepositoryModule
{
    MovieFilter provideMovieFilter(final FavoritesStore favorites)
    {
        return new MovieVisibilityFilter(favorites);
    }

    EpisodeFilter provideEpisodeFilter(final WatchedEpisodesStore storage)
    {
        return new DefaultEpisodeFilter(storage);
    }

    EpisodeLoader provideEpisodeLoader(final ZonaApi remoteApi, final WatchedEpisodesStore storage)
    {
        return new TvSeriesEpisodeLoader(remoteApi, storage);
    }

    /**
     * The parameters arrive as storage then API, but the CachedSeasonRepository constructor takes
     * them as API then storage, so they are passed in swapped order.
     */
    SeasonRepository provideSeasonRepository(WatchedEpisodesStore storage, ZonaApi remoteApi)
    {
        return new CachedSeasonRepository(remoteApi, storage);
    }

    TvSeriesRepository provideTvSeriesRepository(final ZonaApi remoteApi)
    {
        return new RemoteTvSeriesRepository(remoteApi);
    }

    VideoRepository provideVideoRepository(final ZonaApi remoteApi)
    {
        return new RemoteVideoRepository(remoteApi);
    }
}
