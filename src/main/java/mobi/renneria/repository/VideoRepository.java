package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.model.Video;

public interface VideoRepository
{
    /**
     * Looks up a video by the mobiLinkId stored with a Movie.
     */
    Observable<Video> getVideo(long mobiLinkId);
}
