package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.data.network.ContentApi;
import mobi.renneria.model.Video;

/**
 * Direct remote call that never reads the local stores.
 */
public class RemoteVideoRepository implements VideoRepository
{
    private final ContentApi remoteApi;

    public RemoteVideoRepository(final ContentApi remoteApi)
    {
        this.remoteApi = remoteApi;
    }

    @Override
    public b_2<Video> getVideo(final long mobiLinkId)
    {
        return remoteApi.getVideo(mobiLinkId);
    }
}
