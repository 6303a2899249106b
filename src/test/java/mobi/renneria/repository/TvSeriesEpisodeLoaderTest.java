/*
 * Checks which episode TvSeriesEpisodeLoader offers next for a fetched series, given the watched
 * keys stored through WatchedEpisodesDao. setUp builds the API on immediate schedulers and fetches
 * harbor-lights once from the test server. Each test marks keys for the same Movie and reads the
 * key of the first Episode the loader emits.
 */
package mobi.renneria.repository;

import org.junit.Before;
import org.junit.Test;

import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.model.TvSeries;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.network.ZonaApiImpl;
import mobi.renneria.storage.MovieTableDao;
import mobi.renneria.storage.WatchedEpisodesDao;
import mobi.renneria.storage.ZonaDbHelper;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The episode to continue from, after the latest watched one, for harbor-lights
 * (S1: 1-4, S2: 1-5 listed out of order, S3: 1-3).
 */
public class TvSeriesEpisodeLoaderTest extends ServerTestBase {
    private WatchedEpisodesDao store;
    private TvSeriesEpisodeLoader loader;
    private TvSeries series;

    @Before public void setUp() {
        // Immediate schedulers run the observables on the calling thread, so toBlocking() returns
        // without any extra threads.
        ZonaApi api = new ZonaApiImpl(service(), Schedulers.immediate(), Schedulers.immediate(), app());
        ZonaDbHelper helper = new ZonaDbHelper(app());
        store = new WatchedEpisodesDao(helper, new MovieTableDao(helper));
        loader = new TvSeriesEpisodeLoader(api, store);
        // single() requires exactly one emitted TvSeries and blocks until it arrives.
        series = api.getTvSeries("harbor-lights").toBlocking().single();
    }

    private String nextAfter(String... watchedKeys) {
        Movie movie = new Movie();
        movie.setId(201);
        // The nameId must be the fetched series' one, otherwise the loader finds none of these
        // keys.
        movie.setNameId("harbor-lights");
        for (String key : watchedKeys) {
            // Each mark must succeed, so a failed insert fails the test here rather than in the
            // later assertion.
            assertTrue(store.markWatched(movie, key));
        }
        // first() takes the first Episode the loader emits and ignores any that follow.
        return loader.loadEpisodes(series).toBlocking().first().getEpisodeKey();
    }

    @Test public void nothingWatchedStartsAtFirstEpisode() {
        // With no watched rows, the first episode of season 1 is offered.
        assertEquals("S1E1", nextAfter());
    }

    @Test public void midSeasonGoesToNextEpisode() {
        assertEquals("S1E3", nextAfter("S1E2"));
    }

    @Test public void endOfSeasonGoesToFirstEpisodeOfNextSeason() {
        assertEquals("S2E1", nextAfter("S1E4"));
    }

    @Test public void latestWatchedEpisodeCounts() {
        // S2 is listed 3, 1, 5, 2, 4: the next one is found by number, not by position
        assertEquals("S2E4", nextAfter("S2E3", "S1E4"));
    }

    @Test public void episodeNumbersCompareAsNumbers() {
        // "S1E10" is later than "S1E2", though not in string order; S1 has no episode 11
        assertEquals("S2E1", nextAfter("S1E2", "S1E10"));
    }

    @Test public void endOfLastSeasonStartsOver() {
        // After the last episode of the last season, the answer wraps around to S1E1.
        assertEquals("S1E1", nextAfter("S3E3"));
    }
}
