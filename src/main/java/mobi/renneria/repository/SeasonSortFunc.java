/*
 * RxJava map step that sorts a season's episodes by calling CachedSeasonRepository.sortEpisodes on
 * the repository that built it. It returns the same Season object, not a copy.
 */
package mobi.renneria.repository;

import rx.functions.Func1;

import mobi.renneria.model.Season;

/**
 * The function holds on to its owner so that it can reach the package-private sortEpisodes method.
 */
final class SeasonSortFunc implements Func1<Season, Season>
{
    private final CachedSeasonRepository owner;

    private SeasonSortFunc(final CachedSeasonRepository owner)
    {
        this.owner = owner;
    }

    public static Func1<Season, Season> create(final CachedSeasonRepository owner)
    {
        return new SeasonSortFunc(owner);
    }

    @Override
    public Season call(final Season season)
    {
        return owner.sortEpisodes(season);
    }
}
