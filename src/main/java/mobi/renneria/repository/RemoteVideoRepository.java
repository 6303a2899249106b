/*
 * Gets a video by its mobi link id straight from the remote API and returns the API's Observable
 * unchanged.
 */
package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.Video;

public class RemoteVideoRepository implements VideoRepository
{
    private final ZonaApi remoteApi;

    public RemoteVideoRepository(final ZonaApi remoteApi)
    {
        this.remoteApi = remoteApi;
    }

    @Override
    public Observable<Video> getVideo(final long mobiLinkId)
    {
        return remoteApi.getVideo(mobiLinkId);
    }
}
