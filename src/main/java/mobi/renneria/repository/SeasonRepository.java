package mobi.renneria.repository;

import d.b_2;

import mobi.renneria.model.Season;

public interface SeasonRepository
{
    /**
     * Loads one season, by number, of the series identified by tvSeriesNameId.
     */
    b_2<Season> getSeason(String tvSeriesNameId, int season);
}
