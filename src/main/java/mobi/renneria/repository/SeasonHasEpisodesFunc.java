/*
 * Stateless shared predicate for loadEpisodesFromSeason that passes a season only when its episode
 * container is non-null and holds at least one item.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Season;

/**
 * The function delegates to hasEpisodeItems, which applies the same test as hasEpisodes.
 */
final class SeasonHasEpisodesFunc implements Func1<Season, Boolean>
{
    private static final SeasonHasEpisodesFunc INSTANCE = new SeasonHasEpisodesFunc();

    private SeasonHasEpisodesFunc()
    {
    }

    public static Func1<Season, Boolean> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Season season)
    {
        return TvSeriesEpisodeLoader.hasEpisodeItems(season);
    }
}
