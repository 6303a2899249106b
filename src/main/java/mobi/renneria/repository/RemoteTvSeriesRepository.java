package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.data.network.ContentApi;
import mobi.renneria.model.TvSeries;

/**
 * Passes straight through to the remote API with no local lookup.
 */
public class RemoteTvSeriesRepository implements TvSeriesRepository
{
    private final ContentApi remoteApi;

    public RemoteTvSeriesRepository(final ContentApi remoteApi)
    {
        this.remoteApi = remoteApi;
    }

    @Override
    public b_2<TvSeries> getTvSeries(String nameId)
    {
        return remoteApi.getTvSeries(nameId);
    }
}
