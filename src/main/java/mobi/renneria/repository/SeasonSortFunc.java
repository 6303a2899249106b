package mobi.renneria.repository;

import d.c.d_2;

import mobi.renneria.model.Season;

/**
 * Delegates to sortEpisodes and returns the same Season instance, sorted in place.
 */
final class SeasonSortFunc implements d_2<Season, Season>
{
    private final CachedSeasonRepository owner;

    private SeasonSortFunc(final CachedSeasonRepository owner)
    {
        this.owner = owner;
    }

    public static d_2<Season, Season> create(final CachedSeasonRepository owner)
    {
        return new SeasonSortFunc(owner);
    }

    @Override
    public Season call(final Season season)
    {
        return owner.sortEpisodes(season);
    }
}
