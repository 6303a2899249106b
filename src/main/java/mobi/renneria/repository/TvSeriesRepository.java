package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.model.TvSeries;

public interface TvSeriesRepository
{
    /**
     * Loads one series by its name id.
     */
    Observable<TvSeries> getTvSeries(String nameId);
}
