/*
 * Fetches one season of a series from the remote API and prepares it for display in two steps that
 * both change the same Season object and return it. First, SeasonWatchedMarker calls back into
 * applyWatchedState, which sets the watched flag on each episode whose key is in the stored
 * watched set for the series. Then SeasonSortFunc calls sortEpisodes to put the episode list in
 * order. Both steps leave a season unchanged when its episode list is null or empty.
 */
package mobi.renneria.repository;

import java.util.Collections;
import java.util.Set;

import rx.Observable;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.WatchedEpisodesStore;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

public class CachedSeasonRepository implements SeasonRepository
{
    private final ZonaApi remoteApi;
    private final WatchedEpisodesStore storage;

    public CachedSeasonRepository(final ZonaApi remoteApi, final WatchedEpisodesStore storage)
    {
        this.remoteApi = remoteApi;
        this.storage = storage;
    }

    /**
     * The watched keys are read from storage once per season, not once per episode. This method
     * only ever sets the flag to true, so an episode that came back already flagged is never
     * cleared here.
     */
    private Season markWatchedEpisodes(final String nameId, final Season season)
    {
        if (season.getEpisodes() != null && season.getEpisodes().getItems() != null && season.getEpisodes().getItems().size() > 0)
        {
            final Set<String> set = storage.getEpisodeKeys(nameId);
            for (Episode episode : season.getEpisodes().getItems())
            {
                if (set.contains(episode.getEpisodeKey()))
                {
                    episode.setWatched(true);
                }
            }
        }
        return season;
    }

    /**
     * The list is sorted in place by the natural order that Episode defines. That order applies
     * only when this step runs after marking, as getSeason arranges.
     */
    final Season sortEpisodes(Season season)
    {
        if (season.getEpisodes() != null && season.getEpisodes().getItems() != null && season.getEpisodes().getItems().size() > 0)
        {
            Collections.sort(season.getEpisodes().getItems());
        }
        return season;
    }

    final Season applyWatchedState(String nameId, Season season)
    {
        return markWatchedEpisodes(nameId, season);
    }

    @Override
    public Observable<Season> getSeason(final String tvSeriesNameId, final int season)
    {
        // Marking comes before sorting, but the two maps work on the same objects, so swapping
        // them would not change the result.
        return remoteApi.getSeason(tvSeriesNameId, season)
                        .map(SeasonWatchedMarker.create(this, tvSeriesNameId))
                        .map(SeasonSortFunc.create(this));
    }

}
