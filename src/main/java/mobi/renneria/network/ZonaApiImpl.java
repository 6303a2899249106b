/*
 * Implements ZonaApi by building an absolute URL for each call and handing it to the Retrofit
 * ZonaService. The base host is read from ZonaApplication at call time with /api/v1/ appended,
 * while update info uses the separate update host. Every Observable is subscribed on the I/O
 * scheduler, so the request runs off the main thread, and observed on the main-thread scheduler,
 * so subscribers get results there.
 */
package mobi.renneria.network;

import android.content.Context;
import android.net.Uri;

import rx.Scheduler;

import mobi.renneria.ZonaApplication;
import mobi.renneria.model.ItemsPage;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.SearchResults;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.model.Video;
import rx.Observable;

public class ZonaApiImpl implements ZonaApi {
    private final ZonaService zonaService;
    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;
    private final ZonaApplication application;

    public ZonaApiImpl(
            ZonaService zonaService,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler,
            Context context) {
        this.zonaService = zonaService;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        // Casts the application context, so the context must come from a ZonaApplication; any
        // other Application throws ClassCastException here, on the first get() of ZonaApi.
        application = ((ZonaApplication)context.getApplicationContext());
    }

    /**
     * Read on every call. Plain concatenation means a base X yields X/api/v1/, so the stored base
     * should have no trailing slash.
     */
    private String getApiBaseUrl() {
        return appendApiPath(application.getBaseUrl());
    }

    private String appendApiPath(String url) {
        return url + "/api/v1/";
    }

    // Update info comes from the update host setting, not the base URL.
    @Override
    public Observable<UpdateInfo> getUpdateInfo() {
        return zonaService
                .getUpdateInfo(appendApiPath(application.getUpdateUrl()) + "app_update_info")
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<ItemsPage> getTvSeriesPage(int page) {
        // With page 2 the request goes to X/api/v1/tvseries?page=2; Retrofit adds the page query
        // to the absolute URL.
        return zonaService
                .getTvSeriesPage(getApiBaseUrl() + "tvseries", page)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<Video> getVideo(long id) {
        // The long id is appended in decimal, so id 42 gives X/api/v1/video/42.
        return zonaService
                .getVideo(getApiBaseUrl() + "video/" + id)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<TvSeries> getTvSeries(String id) {
        return zonaService
                .getTvSeries(getApiBaseUrl() + "tvseries/" + id)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<Season> getSeason(String id, int season) {
        // The id and season number form the path, so id abc and season 3 give
        // X/api/v1/tvseries/abc/season/3.
        return zonaService
                .getSeason(getApiBaseUrl() + "tvseries/" + id + "/season/" + season)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<ItemsPage> getMoviesPage(int page) {
        return zonaService
                .getMoviesPage(getApiBaseUrl() + "movies", page)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<MovieInfo> getMovieInfo(String id) {
        return zonaService
                .getMovieInfo(getApiBaseUrl() + "movies/" + id)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }

    @Override
    public Observable<SearchResults> getSearchResults(String query, int page) {
        // Uri.encode percent-encodes every character except the unreserved ones, so a query of a
        // b/c becomes a%20b%2Fc and stays one path segment.
        return zonaService
                .getSearchResults(getApiBaseUrl() + "search/" + Uri.encode(query), page)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler);
    }
}
