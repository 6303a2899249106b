package mobi.renneria.repository;

import d.c.d_2;

import mobi.renneria.model.Season;

/**
 * Same test as SeasonHasEpisodesFunc, used on the season-one path in loadFirstEpisode.
 */
final class SeasonHasEpisodesCheck implements d_2<Season, Boolean>
{
    private static final SeasonHasEpisodesCheck INSTANCE = new SeasonHasEpisodesCheck();

    private SeasonHasEpisodesCheck()
    {
    }

    public static d_2<Season, Boolean> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Season season)
    {
        return TvSeriesEpisodeLoader.hasEpisodes(season);
    }
}
