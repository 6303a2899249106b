/*
 * Wires the app's object graph by hand with Dagger's Provider and MembersInjector types and hands
 * it out as an AppInjector. The builder collects the modules, creating a default for every one
 * except AppModule. The constructor then runs initialize, which links factories into a chain from
 * context through cache, HTTP client, Retrofit service and ZonaApi up to repositories and
 * presenters. A provider wrapped in ScopedProvider builds its object on the first get() and reuses
 * it for the rest of this component's life, so one HTTP client, API, database helper and Picasso
 * are shared. Each inject method then fills a screen's fields through its MembersInjector.
 */
package mobi.renneria;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import mobi.renneria.network.ApiModule;
import mobi.renneria.network.ApiUrl;
import mobi.renneria.network.ApiUrlFactory;
import mobi.renneria.network.CacheFactory;
import mobi.renneria.network.DownloaderFactory;
import mobi.renneria.network.OkHttpClientFactory;
import mobi.renneria.network.PicassoFactory;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.network.ZonaApiFactory;
import mobi.renneria.network.ZonaService;
import mobi.renneria.network.ZonaServiceFactory;
import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.storage.MovieTable;
import mobi.renneria.storage.ProvideDbHelperFactory;
import mobi.renneria.storage.ProvideFavoritesFactory;
import mobi.renneria.storage.ProvideMovieTableFactory;
import mobi.renneria.storage.ProvideWatchedEpisodesFactory;
import mobi.renneria.storage.StorageModule;
import mobi.renneria.storage.WatchedEpisodesStore;
import mobi.renneria.storage.ZonaDbHelper;
import mobi.renneria.repository.EpisodeFilter;
import mobi.renneria.repository.EpisodeFilterFactory;
import mobi.renneria.repository.EpisodeLoader;
import mobi.renneria.repository.EpisodeLoaderFactory;
import mobi.renneria.repository.MovieFilter;
import mobi.renneria.repository.MovieFilterFactory;
import mobi.renneria.repository.RepositoryModule;
import mobi.renneria.repository.SeasonRepository;
import mobi.renneria.repository.SeasonRepositoryFactory;
import mobi.renneria.repository.TvSeriesRepository;
import mobi.renneria.repository.TvSeriesRepositoryFactory;
import mobi.renneria.repository.VideoRepository;
import mobi.renneria.repository.VideoRepositoryFactory;
import mobi.renneria.ui.MainActivity;
import mobi.renneria.ui.MainActivity_MembersInjector;
import mobi.renneria.ui.MovieActivity;
import mobi.renneria.ui.MovieActivity_MembersInjector;
import mobi.renneria.ui.TvSeriesActivity;
import mobi.renneria.ui.TvSeriesActivity_MembersInjector;
import mobi.renneria.ui.analytics.AnalyticsModule;
import mobi.renneria.ui.analytics.AnalyticsModule_ProvideTrackerFactory;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.fragments.FavoritesFragment;
import mobi.renneria.ui.fragments.FavoritesFragment_MembersInjector;
import mobi.renneria.ui.fragments.MoviesListFragment;
import mobi.renneria.ui.fragments.MoviesListFragment_MembersInjector;
import mobi.renneria.ui.fragments.PlayerFragmentNew;
import mobi.renneria.ui.fragments.PlayerFragment_MembersInjector;
import mobi.renneria.ui.fragments.SearchFragment;
import mobi.renneria.ui.fragments.SearchFragment_MembersInjector;
import mobi.renneria.ui.fragments.TvShowsListFragment;
import mobi.renneria.ui.fragments.TvShowsListFragment_MembersInjector;
import mobi.renneria.ui.presenter.BrowsePresenterProviderFactory;
import mobi.renneria.ui.presenter.ItemsPresenterProviderFactory;
import mobi.renneria.ui.presenter.ListPresenterProviderFactory;
import mobi.renneria.ui.presenter.MovieDetailsPresenter;
import mobi.renneria.ui.presenter.MoviesPresenter;
import mobi.renneria.ui.presenter.PagedPresenter;
import mobi.renneria.ui.presenter.PresenterModule;
import mobi.renneria.ui.presenter.RepositoryProviderFactory;
import mobi.renneria.ui.presenter.SearchPresenter;
import mobi.renneria.ui.presenter.SearchPresenterProviderFactory;
import mobi.renneria.ui.presenter.SearchViewProviderFactory;
import mobi.renneria.ui.presenter.TvSeriesPresenterProviderFactory;
import mobi.renneria.ui.presenter.TvSeriesView;
import mobi.renneria.ui.presenter.UpdatePresenter;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class AppComponent implements AppInjector {
    private Provider<Context> contextProvider;
    private Provider<ZonaDbHelper> appDatabaseProvider;
    private Provider<WatchedEpisodesStore> watchedEpisodesProvider;
    private Provider<MovieTable> movieTableProvider;
    private Provider<MovieFilter> favoritesRepositoryProvider;
    private Provider<EpisodeFilter> episodeFilterProvider;
    private Provider<SeasonRepository> seasonRepositoryProvider;
    private Provider<VideoRepository> videoRepositoryProvider;
    private Provider<EpisodeLoader> episodeLoaderProvider;
    private Provider<TvSeriesRepository> tvSeriesRepositoryProvider;
    /**
     * Holds the one Cache for this component, which the OkHttp client, and through it both
     * Retrofit and Picasso, write to.
     */
    private Provider<Cache> cacheProvider;
    /**
     * Read by both ZonaServiceFactory and DownloaderFactory, so API calls and image downloads go
     * through the same client, interceptors and cache.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<ApiUrl> apiUrlProvider;
    private Provider<ZonaService> zonaServiceProvider;
    /**
     * Scoped, so every repository and presenter in this component that is handed this provider
     * gets the same ZonaApiImpl.
     */
    private Provider<ZonaApi> zonaApiProvider;
    private Provider<UpdatePresenter> updatePresenterProvider;
    private Provider<AnalyticsTracker> trackerProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<Downloader> downloaderProvider;
    private Provider<Picasso> imageLoaderProvider;
    private Provider<MovieDetailsPresenter> moviePresenterProvider;
    private MembersInjector<MovieActivity> movieActivityInjector;
    private Provider<TvSeriesView> tvSeriesPresenterProvider;
    private MembersInjector<TvSeriesActivity> tvSeriesActivityInjector;
    private Provider<MoviesPresenter> favoritesPresenterProvider;
    private MembersInjector<FavoritesFragment> favoritesFragmentInjector;
    private MembersInjector<PlayerFragmentNew> playerFragmentInjector;
    private Provider<FavoritesStore> favoritesProvider;
    private Provider<SearchPresenter> searchPresenterProvider;
    private MembersInjector<SearchFragment> searchFragmentInjector;
    /**
     * This field and moviesPresenterProvider both have type Provider<PagedPresenter>, so the
     * compiler cannot catch the two being swapped in initialize.
     */
    private Provider<PagedPresenter> tvShowsPresenterProvider;
    private MembersInjector<TvShowsListFragment> tvShowsListFragmentInjector;
    private Provider<PagedPresenter> moviesPresenterProvider;
    private MembersInjector<MoviesListFragment> moviesListFragmentInjector;

    /**
     * Reached only through AppComponentBuilder.build, which fills in every module first, so
     * initialize sets every injector before the component is returned.
     */
    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The only way to create a component; setAppModule must be called before build.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Providers are assigned in dependency order. A factory keeps the Provider object it is given,
     * so a field must be set before any line that passes it, or that factory would hold null. The
     * network factories only store their arguments here, and their objects are built later, when
     * an injector or a dependent provider calls get().
     */
    private void initialize(final AppComponentBuilder builder) {
        // This one is not wrapped in ScopedProvider.create, so each get() call reads the module's context again.
        this.contextProvider = AppContextFactory.create(builder.appModule);
        // Builds a Cache in the app cache directory, then the OkHttpClient over it. With
        // ScopedProvider, a second get() returns the first instance, so Retrofit and Picasso both
        // asking for the client cause one provideOkHttpClient call.
        this.cacheProvider = ScopedProvider.create(CacheFactory.create(builder.apiModule, contextProvider));
        this.okHttpClientProvider =
                ScopedProvider.create(OkHttpClientFactory.create(builder.apiModule, cacheProvider));
        this.apiUrlProvider = ScopedProvider.create(ApiUrlFactory.create(builder.apiModule));
        this.zonaServiceProvider =
                ScopedProvider.create(ZonaServiceFactory.create(builder.apiModule, okHttpClientProvider, apiUrlProvider));
        // Takes the service and the context; every presenter and repository below that reaches the
        // network is handed this one scoped ZonaApi.
        this.zonaApiProvider =
                ScopedProvider.create(
                        ZonaApiFactory.create(builder.apiModule, zonaServiceProvider, contextProvider));
        // The presenter providers here and below are not passed through ScopedProvider.create, unlike the
        // network, storage and repository providers.
        this.updatePresenterProvider = ListPresenterProviderFactory.create(builder.presenterModule, contextProvider, zonaApiProvider);
        // The tracker needs only its module, so it just has to come before its first user, the
        // MainActivity injector on the next line.
        this.trackerProvider =
                ScopedProvider.create(
                        AnalyticsModule_ProvideTrackerFactory.create(builder.analyticsModule));
        // MainActivity receives the list presenter made from context and ZonaApi, plus the shared
        // tracker.
        this.mainActivityInjector = MainActivity_MembersInjector.create(updatePresenterProvider, trackerProvider);
        // One database helper per component. Favorites, the movie table and watched episodes all
        // read it, so it is assigned before those three.
        this.appDatabaseProvider = ScopedProvider.create(ProvideDbHelperFactory.create(builder.storageModule, contextProvider));
        this.favoritesProvider =
                ScopedProvider.create(
                        ProvideFavoritesFactory.create(builder.storageModule, appDatabaseProvider));
        // MovieActivity's presenter is built from context, ZonaApi, the favorites store and the
        // tracker, so favoritesProvider must already be set.
        this.moviePresenterProvider = SearchPresenterProviderFactory.create(builder.presenterModule, contextProvider, zonaApiProvider, favoritesProvider, trackerProvider);
        // Picasso's downloader reuses the scoped OkHttpClient, so images share the API client's
        // interceptors and its 10 MiB cache.
        this.downloaderProvider = ScopedProvider.create(DownloaderFactory.create(builder.apiModule, okHttpClientProvider));
        this.imageLoaderProvider =
                ScopedProvider.create(
                        PicassoFactory.create(builder.apiModule, contextProvider, downloaderProvider));
        // MovieActivity gets the presenter above and the shared Picasso.
        this.movieActivityInjector = MovieActivity_MembersInjector.create(moviePresenterProvider, imageLoaderProvider);
        this.tvSeriesRepositoryProvider = ScopedProvider.create(TvSeriesRepositoryFactory.create(builder.repositoryModule, zonaApiProvider));
        this.favoritesRepositoryProvider = ScopedProvider.create(MovieFilterFactory.create(builder.repositoryModule, favoritesProvider));
        // The movie table has to be set before watchedEpisodesProvider on the next line, which
        // takes both it and the database helper.
        this.movieTableProvider = ScopedProvider.create(ProvideMovieTableFactory.create(builder.storageModule, appDatabaseProvider));
        this.watchedEpisodesProvider = ScopedProvider.create(ProvideWatchedEpisodesFactory.create(builder.storageModule, appDatabaseProvider, movieTableProvider));
        this.episodeFilterProvider = ScopedProvider.create(EpisodeFilterFactory.create(builder.repositoryModule, watchedEpisodesProvider));
        this.seasonRepositoryProvider = ScopedProvider.create(SeasonRepositoryFactory.create(builder.repositoryModule, watchedEpisodesProvider, zonaApiProvider));
        this.videoRepositoryProvider = ScopedProvider.create(VideoRepositoryFactory.create(builder.repositoryModule, zonaApiProvider));
        this.episodeLoaderProvider = ScopedProvider.create(EpisodeLoaderFactory.create(builder.repositoryModule, zonaApiProvider, watchedEpisodesProvider));
        // Each of its eight provider arguments is assigned above this line; moving this line
        // higher would pass null fields into the factory.
        this.tvSeriesPresenterProvider = TvSeriesPresenterProviderFactory.create(builder.presenterModule, contextProvider, trackerProvider, tvSeriesRepositoryProvider, favoritesRepositoryProvider, episodeFilterProvider, seasonRepositoryProvider, videoRepositoryProvider, episodeLoaderProvider);
        this.tvSeriesActivityInjector =
                TvSeriesActivity_MembersInjector.create(tvSeriesPresenterProvider, imageLoaderProvider);
        // Needs only ZonaApi; the result goes to MoviesListFragment together with Picasso.
        this.moviesPresenterProvider = ItemsPresenterProviderFactory.create(builder.presenterModule, zonaApiProvider);
        this.moviesListFragmentInjector =
                MoviesListFragment_MembersInjector.create(moviesPresenterProvider, imageLoaderProvider);
        // Also a PagedPresenter, but from BrowsePresenterProviderFactory, and it feeds
        // TvShowsListFragment instead.
        this.tvShowsPresenterProvider = BrowsePresenterProviderFactory.create(builder.presenterModule, zonaApiProvider);
        this.tvShowsListFragmentInjector =
                TvShowsListFragment_MembersInjector.create(tvShowsPresenterProvider, imageLoaderProvider);
        // The search presenter is built from ZonaApi and the tracker and goes to SearchFragment.
        this.searchPresenterProvider =
                SearchViewProviderFactory.create(builder.presenterModule, zonaApiProvider, trackerProvider);
        this.searchFragmentInjector =
                SearchFragment_MembersInjector.create(searchPresenterProvider, imageLoaderProvider);
        // The favorites screen presenter reads only the scoped favorites store, the same instance
        // used by MovieActivity's presenter and by favoritesRepositoryProvider.
        this.favoritesPresenterProvider =
                RepositoryProviderFactory.create(builder.presenterModule, favoritesProvider);
        this.favoritesFragmentInjector =
                FavoritesFragment_MembersInjector.create(favoritesPresenterProvider, imageLoaderProvider);
        // The player fragment receives only the scoped video repository, which it shares with the
        // TV series presenter.
        this.playerFragmentInjector =
                PlayerFragment_MembersInjector.create(videoRepositoryProvider);
    }

    /**
     * This and the seven methods below only forward to the matching MembersInjector, which sets
     * the target's fields from the providers wired in initialize. Scoped dependencies are the same
     * objects across calls.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void injectMovieActivity(MovieActivity movieActivity) {
        movieActivityInjector.injectMembers(movieActivity);
    }

    @Override
    public void injectTvSeriesActivity(TvSeriesActivity tvSeriesActivity) {
        tvSeriesActivityInjector.injectMembers(tvSeriesActivity);
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
        favoritesFragmentInjector.injectMembers(favoritesFragment);
    }

    @Override
    public void injectMoviesListFragment(MoviesListFragment moviesListFragment) {
        moviesListFragmentInjector.injectMembers(moviesListFragment);
    }

    /**
     * Takes PlayerFragmentNew but uses PlayerFragment_MembersInjector, which is created with the
     * video repository provider only.
     */
    @Override
    public void injectPlayerFragment(PlayerFragmentNew playerFragment) {
        playerFragmentInjector.injectMembers(playerFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragmentInjector.injectMembers(searchFragment);
    }

    @Override
    public void injectTvShowsListFragment(TvShowsListFragment tvShowsListFragment) {
        tvShowsListFragmentInjector.injectMembers(tvShowsListFragment);
    }

    /**
     * Only AppModule can be supplied. The other five modules have no setter, so build always
     * creates them with their no-arg constructors.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;
        private ApiModule apiModule;
        private PresenterModule presenterModule;
        private AnalyticsModule analyticsModule;
        private StorageModule storageModule;
        private RepositoryModule repositoryModule;

        private AppComponentBuilder() {
        }

        /**
         * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so
         * build's missing-module check catches only a skipped call.
         */
        public AppComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns a new component on every call. Two components share the module objects but not
         * their scoped instances, so each has its own HTTP client and database helper.
         */
        public AppInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            return new AppComponent(this);
        }
    }
}
