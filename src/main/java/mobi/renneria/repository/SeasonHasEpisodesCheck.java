/*
 * Stateless shared predicate for loadFirstEpisode that passes a season only when it has a non-null
 * episode container with at least one item.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Season;

/**
 * The function delegates to TvSeriesEpisodeLoader.hasEpisodes, so both use the same rule.
 */
final class SeasonHasEpisodesCheck implements Func1<Season, Boolean>
{
    private static final SeasonHasEpisodesCheck INSTANCE = new SeasonHasEpisodesCheck();

    private SeasonHasEpisodesCheck()
    {
    }

    public static Func1<Season, Boolean> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Season season)
    {
        return TvSeriesEpisodeLoader.hasEpisodes(season);
    }
}
