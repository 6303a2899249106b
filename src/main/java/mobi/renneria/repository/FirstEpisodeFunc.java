/*
 * Stateless shared predicate that is true only for episode number 1. loadFirstEpisode uses it to
 * pick the opening episode of season one.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Episode;

final class FirstEpisodeFunc implements Func1<Episode, Boolean>
{
    private static final FirstEpisodeFunc INSTANCE = new FirstEpisodeFunc();

    private FirstEpisodeFunc()
    {
    }

    public static Func1<Episode, Boolean> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Episode episode)
    {
        return TvSeriesEpisodeLoader.isFirstEpisode(episode);
    }
}
