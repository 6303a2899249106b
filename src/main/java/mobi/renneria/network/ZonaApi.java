package mobi.renneria.network;

import mobi.renneria.model.ItemsPage;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.SearchResults;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.model.Video;

/**
 * Remote content calls. In ZonaApiImpl, page numbers go out as the "page" query parameter and ids
 * become path segments.
 */
public interface ZonaApi {

    d.b_2<UpdateInfo> getUpdateInfo();

    d.b_2<ItemsPage> getTvSeriesPage(int page);

    d.b_2<Video> getVideo(long id);

    d.b_2<TvSeries> getTvSeries(String id);

    d.b_2<Season> getSeason(String id, int season);

    d.b_2<ItemsPage> getMoviesPage(int page);

    d.b_2<MovieInfo> getMovieInfo(String id);

    d.b_2<SearchResults> getSearchResults(String query, int page);
}
