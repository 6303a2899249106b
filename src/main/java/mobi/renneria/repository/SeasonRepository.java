/*
 * Fetches one numbered season of a series identified by its name id.
 */
package mobi.renneria.repository;

import rx.Observable;

import mobi.renneria.model.Season;

public interface SeasonRepository
{
    Observable<Season> getSeason(String tvSeriesNameId, int season);
}
