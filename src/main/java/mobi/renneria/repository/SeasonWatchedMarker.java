/*
 * RxJava map step that flags watched episodes in a season by calling applyWatchedState on the
 * owning repository with the series key it captured. It returns the same Season object after
 * changing it.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Season;

final class SeasonWatchedMarker implements Func1<Season, Season>
{
    private final CachedSeasonRepository owner;
    /**
     * The series name id that getSeason was called with; it is used to look up the watched episode
     * keys in storage.
     */
    private final String seriesKey;

    private SeasonWatchedMarker(final CachedSeasonRepository owner, final String seriesKey)
    {
        this.owner = owner;
        this.seriesKey = seriesKey;
    }

    public static Func1<Season, Season> create(final CachedSeasonRepository owner, final String seriesKey)
    {
        return new SeasonWatchedMarker(owner, seriesKey);
    }

    @Override
    public Season call(final Season season)
    {
        return owner.applyWatchedState(seriesKey, season);
    }
}
