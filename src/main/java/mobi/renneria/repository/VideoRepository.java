package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.model.Video;

public interface VideoRepository
{
    /**
     * Looks up a video by the mobiLinkId stored with a Movie.
     */
    b_2<Video> getVideo(long mobiLinkId);
}
