/*
 * Each method here builds a new presenter implementation from its collaborators on every call, so
 * any sharing or scoping is up to the caller. The *ProviderFactory classes in this package call
 * these methods and null-check what they return. Two methods build a PagedPresenter from the same
 * ZonaApi type.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;

import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.repository.EpisodeFilter;
import mobi.renneria.repository.EpisodeLoader;
import mobi.renneria.repository.MovieFilter;
import mobi.renneria.repository.SeasonRepository;
import mobi.renneria.repository.TvSeriesRepository;
import mobi.renneria.repository.VideoRepository;
import mobi.renneria.ui.analytics.AnalyticsTracker;

public class PresenterModule {

    /**
     * Builds a MoviesPresenterImpl from the favorites store alone. RepositoryProviderFactory is
     * the caller shown.
     */
    MoviesPresenter provideFavoritesPresenter(FavoritesStore favorites) {
        return new MoviesPresenterImpl(favorites);
    }

    UpdatePresenter provideUpdatePresenter(Context context, ZonaApi api) {
        return new UpdatePresenterImpl(context, api);
    }

    /**
     * Called by SearchPresenterProviderFactory, which passes its four providers' values in this
     * order.
     */
    MovieDetailsPresenter provideMovieDetailsPresenter(Context context, ZonaApi api, FavoritesStore favorites, AnalyticsTracker analytics) {
        return new MovieDetailsPresenterImpl(context, api, favorites, analytics);
    }

    /**
     * This and provideBrowsePresenter both yield a PagedPresenter from the same ZonaApi, but
     * with different implementations.
     */
    PagedPresenter provideItemsPresenter(ZonaApi api) {
        return new RxPagedPresenter(api);
    }

    /**
     * Returns the concrete SearchPresenter type, so callers reach setQuery without a cast.
     */
    SearchPresenter provideSearchPresenter(ZonaApi api, AnalyticsTracker analytics) {
        return new SearchPresenter(api, analytics);
    }

    /**
     * The eight arguments are forwarded in the same order to the TvSeriesPresenter constructor.
     * All eight types differ, so a misordered argument would not compile.
     */
    TvSeriesView provideTvSeriesPresenter(Context context, AnalyticsTracker analytics, TvSeriesRepository tvSeriesRepository, MovieFilter movieFilter, EpisodeFilter episodeFilter, SeasonRepository seasonRepository, VideoRepository videoRepository, EpisodeLoader episodeLoader) {
        return new TvSeriesPresenter(context, analytics, tvSeriesRepository, movieFilter, episodeFilter, seasonRepository, videoRepository, episodeLoader);
    }

    PagedPresenter provideBrowsePresenter(ZonaApi api) {
        return new PagedPresenterImpl(api);
    }
}
