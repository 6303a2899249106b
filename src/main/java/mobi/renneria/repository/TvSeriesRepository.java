package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.model.TvSeries;

public interface TvSeriesRepository
{
    /**
     * Loads one series by its name id.
     */
    b_2<TvSeries> getTvSeries(String nameId);
}
