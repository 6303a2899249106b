/*
 * The set of server calls used by repositories and presenters. ZonaApiImpl implements it over
 * ZonaService, and each method returns an Observable that sends its request when subscribed.
 */
package mobi.renneria.network;

import mobi.renneria.model.ItemsPage;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.SearchResults;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.model.Video;
import rx.Observable;

public interface ZonaApi {

    Observable<UpdateInfo> getUpdateInfo();

    /**
     * page is sent unchanged as the page query parameter.
     */
    Observable<ItemsPage> getTvSeriesPage(int page);

    Observable<Video> getVideo(long id);

    Observable<TvSeries> getTvSeries(String id);

    Observable<Season> getSeason(String id, int season);

    Observable<ItemsPage> getMoviesPage(int page);

    Observable<MovieInfo> getMovieInfo(String id);

    Observable<SearchResults> getSearchResults(String query, int page);
}
