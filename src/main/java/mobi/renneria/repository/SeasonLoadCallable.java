package mobi.renneria.repository;

import d.b_2;
import d.c.c_2;

import mobi.renneria.model.Episode;
import mobi.renneria.model.TvSeries;

/**
 * Loads the following season on demand: call searches season seasonNumber + 1 from episode 1,
 * which leads back into TvSeriesEpisodeLoader until the seasons run out.
 */
final class SeasonLoadCallable implements c_2<b_2<Episode>>
{
    private final TvSeriesEpisodeLoader loader;
    private final TvSeries series;
    private final int seasonNumber;

    private SeasonLoadCallable(final TvSeriesEpisodeLoader loader, final TvSeries series, final int season)
    {
        this.loader = loader;
        this.series = series;
        this.seasonNumber = season;
    }

    public static c_2<b_2<Episode>> create(final TvSeriesEpisodeLoader loader, final TvSeries series, final int season)
    {
        return new SeasonLoadCallable(loader, series, season);
    }

    @Override
    public b_2<Episode> call()
    {
        return loader.loadSeasonEpisodes(series, seasonNumber);
    }
}
