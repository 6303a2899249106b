package mobi.renneria.repository;

import d.c.d_2;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

/**
 * Maps a season to its episode items for loadFirstEpisode. getEpisodes must be non-null when it is
 * called.
 */
final class SeasonEpisodeItemsFetch implements d_2<Season, Iterable<Episode>>
{
    private static final SeasonEpisodeItemsFetch INSTANCE = new SeasonEpisodeItemsFetch();

    private SeasonEpisodeItemsFetch()
    {
    }

    public static d_2<Season, Iterable<Episode>> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Iterable<Episode> call(final Season season)
    {
        return TvSeriesEpisodeLoader.getEpisodeItems(season);
    }
}
