/*
 * Retrofit interface for the server. Every method is a GET to an absolute URL supplied by the
 * caller, with an X-Requested-With: XMLHttpRequest header, and the three paged methods add a page
 * query parameter. Through the Jackson converter and RxJava adapter set in ApiModule, Retrofit
 * turns each method into an Observable of the parsed body.
 */
package mobi.renneria.network;

import mobi.renneria.model.ItemsPage;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.SearchResults;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.model.Video;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

public interface ZonaService {

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<UpdateInfo> getUpdateInfo(@Url String url);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<ItemsPage> getTvSeriesPage(@Url String url, @Query("page") int page);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<Video> getVideo(@Url String url);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<TvSeries> getTvSeries(@Url String url);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<Season> getSeason(@Url String url);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<ItemsPage> getMoviesPage(@Url String url, @Query("page") int page);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<MovieInfo> getMovieInfo(@Url String url);

    @Headers({"X-Requested-With: XMLHttpRequest"})
    @GET
    Observable<SearchResults> getSearchResults(@Url String url, @Query("page") int page);
}
