/*
 * Stateless shared function that flattens a season into its episode list for flatMapIterable in
 * loadFirstEpisode. It runs only after the SeasonHasEpisodesCheck filter.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

/**
 * The function does no null check of its own, so it relies on the preceding filter having dropped
 * seasons without episodes.
 */
final class SeasonEpisodeItemsFetch implements Func1<Season, Iterable<Episode>>
{
    private static final SeasonEpisodeItemsFetch INSTANCE = new SeasonEpisodeItemsFetch();

    private SeasonEpisodeItemsFetch()
    {
    }

    public static Func1<Season, Iterable<Episode>> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Iterable<Episode> call(final Season season)
    {
        return TvSeriesEpisodeLoader.getEpisodeItems(season);
    }
}
