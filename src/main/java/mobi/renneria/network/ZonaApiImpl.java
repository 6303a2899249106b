package mobi.renneria.network;

import android.content.Context;

import d.e_2;

import mobi.renneria.ZonaApplication;
import mobi.renneria.model.ItemsPage;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.SearchResults;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.model.Video;

/**
 * Builds each request URL in full at call time, so a base URL changed through
 * ZonaApplication.setBaseUrl applies to the next request without rebuilding the graph.
 */
public class ZonaApiImpl implements ZonaApi {
    private final ZonaService zonaService;
    private final e_2 ioScheduler;
    private final e_2 mainThreadScheduler;
    private final ZonaApplication application;

    public ZonaApiImpl(
            ZonaService zonaService,
            e_2 ioScheduler,
            e_2 mainThreadScheduler,
            Context context) {
        this.zonaService = zonaService;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        // The cast requires the application class to be ZonaApplication; any other class throws
        // ClassCastException here.
        application = ((ZonaApplication)context.getApplicationContext());
    }

    private String getApiBaseUrl() {
        return appendApiPath(application.getBaseUrl());
    }

    private String appendApiPath(String url) {
        return url + "/api/v1/";
    }

    // Update info always comes from the fixed host, not the configurable base URL.
    @Override
    public d.b_2<UpdateInfo> getUpdateInfo() {
        return zonaService
                .getUpdateInfo(appendApiPath("https://android0.media.example") + "app_update_info")
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<ItemsPage> getTvSeriesPage(int page) {
        return zonaService
                .getTvSeriesPage(getApiBaseUrl() + "tvseries", page)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<Video> getVideo(long id) {
        return zonaService
                .getVideo(getApiBaseUrl() + "video/" + id)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<TvSeries> getTvSeries(String id) {
        return zonaService
                .getTvSeries(getApiBaseUrl() + "tvseries/" + id)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<Season> getSeason(String id, int season) {
        // Example: id "x" and season 3 give ".../api/v1/tvseries/x/season/3".
        return zonaService
                .getSeason(getApiBaseUrl() + "tvseries/" + id + "/season/" + season)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<ItemsPage> getMoviesPage(int page) {
        return zonaService
                .getMoviesPage(getApiBaseUrl() + "movies", page)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<MovieInfo> getMovieInfo(String id) {
        return zonaService
                .getMovieInfo(getApiBaseUrl() + "movies/" + id)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }

    @Override
    public d.b_2<SearchResults> getSearchResults(String query, int page) {
        return zonaService
                .getSearchResults(getApiBaseUrl() + "search/" + query, page)
                .a(ioScheduler)
                .b(mainThreadScheduler);
    }
}
