/*
 * Gets a TV series by its name id straight from the remote API, without changing the result or
 * caching it.
 */
package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.TvSeries;

public class RemoteTvSeriesRepository implements TvSeriesRepository
{
    private final ZonaApi remoteApi;

    public RemoteTvSeriesRepository(final ZonaApi remoteApi)
    {
        this.remoteApi = remoteApi;
    }

    @Override
    public Observable<TvSeries> getTvSeries(String nameId)
    {
        return remoteApi.getTvSeries(nameId);
    }
}
