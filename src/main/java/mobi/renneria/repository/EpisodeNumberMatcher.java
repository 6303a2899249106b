/*
 * RxJava predicate that keeps only episodes whose number equals a fixed value, by delegating to
 * TvSeriesEpisodeLoader.isEpisodeNumber. The loader uses it to pick one episode out of a season.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Episode;

final class EpisodeNumberMatcher implements Func1<Episode, Boolean>
{
    /**
     * The episode number within its season to match, for example 4 when the last watched episode
     * was 3.
     */
    private final int episodeNumber;

    private EpisodeNumberMatcher(final int number)
    {
        this.episodeNumber = number;
    }

    public static Func1<Episode, Boolean> create(final int episodeNumber)
    {
        return new EpisodeNumberMatcher(episodeNumber);
    }

    @Override
    public Boolean call(final Episode episode)
    {
        return TvSeriesEpisodeLoader.isEpisodeNumber(episodeNumber, episode);
    }
}
