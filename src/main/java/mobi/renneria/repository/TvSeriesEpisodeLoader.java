/*
 * Finds the next episode to watch in a series. It reads the stored watched keys, picks the latest
 * one by season and episode number, and asks the remote API for the following episode in that
 * season. When that season has no such episode, it moves through later seasons, starting each at
 * episode 1, until it passes the series' season count, and then falls back to season 1, episode 1.
 * With no watched keys at all, it goes straight to that fallback. The small Func classes in this
 * package are thin wrappers around the static helpers here.
 */
package mobi.renneria.repository;

import android.support.v4.util.Pair;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.WatchedEpisodesStore;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;

public class TvSeriesEpisodeLoader implements EpisodeLoader
{
    private final ZonaApi remoteApi;
    private final WatchedEpisodesStore storage;

    public TvSeriesEpisodeLoader(final ZonaApi remoteApi, final WatchedEpisodesStore storage)
    {
        this.remoteApi = remoteApi;
        this.storage = storage;
    }

    // Parses keys like "S1E2" into (season, episode); (0, 0) when nothing matches.
    private Pair<Integer, Integer> parseSeasonEpisode(String s)
    {
        // The pattern matches an uppercase S and E followed by digits anywhere in the key, so a
        // key of "S12E03" gives (12, 3).
        Pattern p = Pattern.compile("S(\\d+)E(\\d+)");
        Matcher m = p.matcher(s);
        Integer season = 0;
        Integer episode = 0;
        // Only the first match is used. A key with no match keeps the (0, 0) default instead of
        // throwing.
        if (m.find())
        {
            season = Integer.valueOf(m.group(1));
            episode = Integer.valueOf(m.group(2));
        }
        return Pair.create(season, episode);
    }

    /**
     * The season number is increased by one and the search starts at episode 1, so a call with
     * season 2 searches season 3 for episode 1.
     */
    final Observable<Episode> loadSeasonEpisodes(final TvSeries tvSeries, final int season)
    {
        return loadEpisodesFromSeason(tvSeries, season + 1, 1);
    }

    /**
     * Here season is the season to search and previous is the episode number wanted in it, despite
     * the parameter's name.
     */
    private Observable<Episode> loadEpisodesFromSeason(final TvSeries tvSeries, final int season, final int previous)
    {
        // A season that comes back with no episodes, or without the wanted number, ends up empty,
        // and switchIfEmpty moves on to the next season. A remote error is passed through and does
        // not trigger this fallback.
        if (season <= tvSeries.getSeasonsNumber())
            return remoteApi.getSeason(tvSeries.getNameId(), season)
                            .filter(SeasonHasEpisodesFunc.getInstance())
                            .flatMapIterable(SeasonEpisodeItemsFunc.getInstance())
                            .filter(EpisodeNumberMatcher.create(previous))
                            .switchIfEmpty(Observable.defer(SeasonLoadCallable.create(this, tvSeries, season)));
        // Once season exceeds getSeasonsNumber, the search wraps around to the very first episode.
        return loadFirstEpisode(tvSeries);
    }

    static Boolean isFirstEpisode(final Episode episode)
    {
        return episode.getEpisode() == 1;
    }

    // Returns the latest key by season, then episode number, or null for an empty set.
    private String findLatestKey(final Set<String> keys)
    {
        String latestKey = null;
        // A key replaces the current best only when it compares strictly greater, so among keys
        // that parse equal the first one met wins. For the keys S1E9, S1E10 and S2E3 the result is
        // S2E3.
        for (final String key : keys) latestKey = (latestKey == null || compareKeys(key, latestKey) > 0) ? key : latestKey;
        return latestKey;
    }

    // Compares keys by number, so "S1E10" comes after "S1E9".
    private int compareKeys(final String a, final String b)
    {
        final Pair<Integer, Integer> x = parseSeasonEpisode(a);
        final Pair<Integer, Integer> y = parseSeasonEpisode(b);
        // The keys are ordered by season first, and by episode only when the seasons are equal.
        // Comparing S1E10 with S1E9 gives 10 against 9, so the result is positive.
        return x.first.equals(y.first) ? x.second.compareTo(y.second) : x.first.compareTo(y.first);
    }

    /**
     * Fetches season 1 and emits every episode in it whose number is 1, so this normally emits a
     * single episode and emits nothing when season 1 is empty.
     */
    private Observable<Episode> loadFirstEpisode(final TvSeries tvSeries)
    {
        return remoteApi.getSeason(tvSeries.getNameId(), 1)
                        .filter(SeasonHasEpisodesCheck.getInstance())
                        .flatMapIterable(SeasonEpisodeItemsFetch.getInstance())
                        .filter(FirstEpisodeFunc.getInstance());
    }

    static Boolean isEpisodeNumber(final int number, final Episode episode)
    {
        return number == episode.getEpisode();
    }

    static Iterable<Episode> getEpisodeItems(final Season season)
    {
        return season.getEpisodes().getItems();
    }

    static Boolean hasEpisodes(final Season season)
    {
        // The container is checked for null, but getItems is called on it without a null check.
        return season.getEpisodes() != null && season.getEpisodes().getItems().size() > 0;
    }

    static Iterable<Episode> fetchEpisodeItems(final Season season)
    {
        return season.getEpisodes().getItems();
    }

    static Boolean hasEpisodeItems(final Season season)
    {
        return season.getEpisodes() != null && season.getEpisodes().getItems().size() > 0;
    }

    @Override
    public Observable<Episode> loadEpisodes(final TvSeries tvSeries)
    {
        Observable<Episode> episodes;
        // Example: if the watched keys are S1E9 and S2E3, the latest is S2E3. The next step parses
        // it to (2, 3) and asks season 2 for episode 4. If episode 4 is missing, the search moves
        // to season 3, episode 1, and past the last season it falls back to S1E1.
        String latestKey = findLatestKey(storage.getEpisodeKeys(tvSeries.getNameId()));
        if (latestKey != null)
        {
            final Pair<Integer, Integer> pair = parseSeasonEpisode(latestKey);
            // Adding one to the parsed episode number aims at the episode right after the last
            // watched one.
            episodes = loadEpisodesFromSeason(tvSeries, pair.first, pair.second + 1);
        }
        else
        {
            episodes = loadFirstEpisode(tvSeries);
        }
        return episodes;
    }

}
