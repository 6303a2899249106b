package mobi.renneria.repository;

import d.c.d_2;

import mobi.renneria.model.Episode;

/**
 * Holds one episode number and is true only for the episode with exactly that number, so it is
 * built for each search.
 */
final class EpisodeNumberMatcher implements d_2<Episode, Boolean>
{
    private final int episodeNumber;

    private EpisodeNumberMatcher(final int number)
    {
        this.episodeNumber = number;
    }

    public static d_2<Episode, Boolean> create(final int episodeNumber)
    {
        return new EpisodeNumberMatcher(episodeNumber);
    }

    @Override
    public Boolean call(final Episode episode)
    {
        return TvSeriesEpisodeLoader.isEpisodeNumber(episodeNumber, episode);
    }
}
