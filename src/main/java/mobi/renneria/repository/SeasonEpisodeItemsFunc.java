/*
 * Stateless shared function that turns a season into its episode list for flatMapIterable in
 * loadEpisodesFromSeason. It runs only after SeasonHasEpisodesFunc has let the season through.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

/**
 * The function has no null check of its own, so the filter must come first in the chain.
 */
final class SeasonEpisodeItemsFunc implements Func1<Season, Iterable<Episode>>
{
    private static final SeasonEpisodeItemsFunc INSTANCE = new SeasonEpisodeItemsFunc();

    private SeasonEpisodeItemsFunc()
    {
    }

    public static Func1<Season, Iterable<Episode>> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Iterable<Episode> call(final Season season)
    {
        return TvSeriesEpisodeLoader.fetchEpisodeItems(season);
    }
}
