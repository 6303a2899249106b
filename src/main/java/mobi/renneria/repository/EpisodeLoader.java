/*
 * Streams episodes of a TV series; the shown loader emits the next episode to watch.
 */
package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.model.Episode;
import mobi.renneria.model.TvSeries;

public interface EpisodeLoader
{
    Observable<Episode> loadEpisodes(TvSeries tvSeries);
}
