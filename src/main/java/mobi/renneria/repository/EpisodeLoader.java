package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.model.Episode;
import mobi.renneria.model.TvSeries;

public interface EpisodeLoader
{
    /**
     * Picks the episode to continue from, using the watched keys stored for the series.
     */
    b_2<Episode> loadEpisodes(TvSeries tvSeries);
}
