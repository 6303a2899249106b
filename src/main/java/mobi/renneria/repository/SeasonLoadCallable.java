/*
 * Deferred fallback used by switchIfEmpty when the requested episode is not in the current season.
 * It calls loadSeasonEpisodes, which moves on to the next season and looks for episode 1. Because
 * the call is wrapped in Observable.defer, the chain for the next season is built only if this
 * fallback is subscribed; otherwise the chain for every later season would be assembled up front.
 */
package mobi.renneria.repository;

import rx.Observable;
import rx.functions.Func0;

import mobi.renneria.model.Episode;
import mobi.renneria.model.TvSeries;

final class SeasonLoadCallable implements Func0<Observable<Episode>>
{
    private final TvSeriesEpisodeLoader loader;
    private final TvSeries series;
    /**
     * The season that just came up empty; loadSeasonEpisodes adds one to it.
     */
    private final int seasonNumber;

    private SeasonLoadCallable(final TvSeriesEpisodeLoader loader, final TvSeries series, final int season)
    {
        this.loader = loader;
        this.series = series;
        this.seasonNumber = season;
    }

    public static Func0<Observable<Episode>> create(final TvSeriesEpisodeLoader loader, final TvSeries series, final int season)
    {
        return new SeasonLoadCallable(loader, series, season);
    }

    @Override
    public Observable<Episode> call()
    {
        return loader.loadSeasonEpisodes(series, seasonNumber);
    }
}
