package mobi.renneria;

import android.content.Context;

import com.b.a.j;
import com.b.a.t;

import mobi.renneria.network.ApiModule;
import mobi.renneria.network.ApiUrl;
import mobi.renneria.network.ApiUrlFactory;
import mobi.renneria.network.CacheFactory;
import mobi.renneria.network.IonClientFactory;
import mobi.renneria.network.IonFactory;
import mobi.renneria.network.OkHttpClientFactory;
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

/**
 * Object graph for the app. Each provider field is created once in initialize, and each inject
 * method hands a screen its dependencies through the matching members injector.
 */
public final class AppComponent implements AppInjector {
    private b.a.a_2<Context> contextProvider;
    private b.a.a_2<ZonaDbHelper> appDatabaseProvider;
    private b.a.a_2<WatchedEpisodesStore> contentStoreProvider;
    private b.a.a_2<MovieTable> historyDaoProvider;
    private b.a.a_2<MovieFilter> favoritesRepositoryProvider;
    private b.a.a_2<EpisodeFilter> searchRepositoryProvider;
    private b.a.a_2<SeasonRepository> contentRepositoryProvider;
    private b.a.a_2<VideoRepository> updateRepositoryProvider;
    private b.a.a_2<EpisodeLoader> detailsRepositoryProvider;
    private b.a.a_2<TvSeriesRepository> zonaRepositoryProvider;
    private b.a.a_2<Cache> cacheProvider;
    private b.a.a_2<OkHttpClient> okHttpClientProvider;
    private b.a.a_2<ApiUrl> apiUrlProvider;
    private b.a.a_2<ZonaService> zonaServiceProvider;
    private b.a.a_2<ZonaApi> zonaApiProvider;
    private b.a.a_2<UpdatePresenter> mainPresenterProvider;
    private b.a.a_2<AnalyticsTracker> viewHelperProvider;
    private a.a_2<MainActivity> mainActivityInjector;
    private b.a.a_2<j> ionProvider;
    private b.a.a_2<t> imageLoaderProvider;
    private b.a.a_2<MovieDetailsPresenter> moviePresenterProvider;
    private a.a_2<MovieActivity> movieActivityInjector;
    private b.a.a_2<TvSeriesView> tvSeriesPresenterProvider;
    private a.a_2<TvSeriesActivity> tvSeriesActivityInjector;
    private b.a.a_2<MoviesPresenter> favoritesPresenterProvider;
    private a.a_2<FavoritesFragment> favoritesFragmentInjector;
    private a.a_2<PlayerFragmentNew> playerFragmentInjector;
    private b.a.a_2<FavoritesStore> daoProvider;
    private b.a.a_2<SearchPresenter> searchPresenterProvider;
    private a.a_2<SearchFragment> searchFragmentInjector;
    private b.a.a_2<PagedPresenter> tvShowsPresenterProvider;
    private a.a_2<TvShowsListFragment> tvShowsListFragmentInjector;
    private b.a.a_2<PagedPresenter> moviesPresenterProvider;
    private a.a_2<MoviesListFragment> moviesListFragmentInjector;

    /**
     * The assert only runs when assertions are enabled. Otherwise a null builder fails in
     * initialize on the first module read.
     */
    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Only the app module can be set; build gives every other module a default instance.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters. Each factory stores the provider references it receives, so every provider
     * must be assigned before it is passed on. Moving a line below its user hands over a null that
     * fails only when get first runs.
     */
    private void initialize(final AppComponentBuilder builder) {
        // This one is not wrapped in a.a.c_2.a, so each a() call reads the module's context again.
        this.contextProvider = AppContextFactory.create(builder.appModule);
        // Cache, client, URL, service and API all share apiModule. The client depends on the
        // cache, and the service depends on both the client and the URL.
        this.cacheProvider = a.a.c_2.a(CacheFactory.create(builder.apiModule, contextProvider));
        this.okHttpClientProvider =
                a.a.c_2.a(OkHttpClientFactory.create(builder.apiModule, cacheProvider));
        this.apiUrlProvider = a.a.c_2.a(ApiUrlFactory.create(builder.apiModule));
        this.zonaServiceProvider =
                a.a.c_2.a(ZonaServiceFactory.create(builder.apiModule, okHttpClientProvider, apiUrlProvider));
        this.zonaApiProvider =
                a.a.c_2.a(
                        ZonaApiFactory.create(builder.apiModule, zonaServiceProvider, contextProvider));
        // The presenter providers here and below are not passed through a.a.c_2.a, unlike the
        // network, storage and repository providers.
        this.mainPresenterProvider = ListPresenterProviderFactory.create(builder.presenterModule, contextProvider, zonaApiProvider);
        this.viewHelperProvider =
                a.a.c_2.a(
                        AnalyticsModule_ProvideTrackerFactory.create(builder.viewHelperModule));
        this.mainActivityInjector = MainActivity_MembersInjector.create(mainPresenterProvider, viewHelperProvider);
        // All storage providers take their database helper from this one provider.
        this.appDatabaseProvider = a.a.c_2.a(ProvideDbHelperFactory.create(builder.storageModule, contextProvider));
        this.daoProvider =
                a.a.c_2.a(
                        ProvideFavoritesFactory.create(builder.storageModule, appDatabaseProvider));
        // Built from SearchPresenterProviderFactory with the API, the favorites store and the
        // tracker; MovieActivity receives it.
        this.moviePresenterProvider = SearchPresenterProviderFactory.create(builder.presenterModule, contextProvider, zonaApiProvider, daoProvider, viewHelperProvider);
        // The image loader chain starts from the same OkHttpClient provider as the API service.
        this.ionProvider = a.a.c_2.a(IonFactory.create(builder.apiModule, okHttpClientProvider));
        this.imageLoaderProvider =
                a.a.c_2.a(
                        IonClientFactory.create(builder.apiModule, contextProvider, ionProvider));
        this.movieActivityInjector = MovieActivity_MembersInjector.create(moviePresenterProvider, imageLoaderProvider);
        this.zonaRepositoryProvider = a.a.c_2.a(TvSeriesRepositoryFactory.create(builder.repositoryModule, zonaApiProvider));
        this.favoritesRepositoryProvider = a.a.c_2.a(MovieFilterFactory.create(builder.repositoryModule, daoProvider));
        // This must come before the next line, because the watched-episodes store takes this
        // provider as a dependency.
        this.historyDaoProvider = a.a.c_2.a(ProvideMovieTableFactory.create(builder.storageModule, appDatabaseProvider));
        this.contentStoreProvider = a.a.c_2.a(ProvideWatchedEpisodesFactory.create(builder.storageModule, appDatabaseProvider, historyDaoProvider));
        this.searchRepositoryProvider = a.a.c_2.a(EpisodeFilterFactory.create(builder.repositoryModule, contentStoreProvider));
        this.contentRepositoryProvider = a.a.c_2.a(SeasonRepositoryFactory.create(builder.repositoryModule, contentStoreProvider, zonaApiProvider));
        this.updateRepositoryProvider = a.a.c_2.a(VideoRepositoryFactory.create(builder.repositoryModule, zonaApiProvider));
        this.detailsRepositoryProvider = a.a.c_2.a(EpisodeLoaderFactory.create(builder.repositoryModule, zonaApiProvider, contentStoreProvider));
        // The TV series presenter pulls in all six repository-level providers, so each must be
        // assigned above.
        this.tvSeriesPresenterProvider = TvSeriesPresenterProviderFactory.create(builder.presenterModule, contextProvider, viewHelperProvider, zonaRepositoryProvider, favoritesRepositoryProvider, searchRepositoryProvider, contentRepositoryProvider, updateRepositoryProvider, detailsRepositoryProvider);
        this.tvSeriesActivityInjector =
                TvSeriesActivity_MembersInjector.create(tvSeriesPresenterProvider, imageLoaderProvider);
        // Movies and TV shows use separate PagedPresenter providers from different factories; keep
        // each paired with its own fragment injector.
        this.moviesPresenterProvider = ItemsPresenterProviderFactory.create(builder.presenterModule, zonaApiProvider);
        this.moviesListFragmentInjector =
                MoviesListFragment_MembersInjector.create(moviesPresenterProvider, imageLoaderProvider);
        this.tvShowsPresenterProvider = BrowsePresenterProviderFactory.create(builder.presenterModule, zonaApiProvider);
        this.tvShowsListFragmentInjector =
                TvShowsListFragment_MembersInjector.create(tvShowsPresenterProvider, imageLoaderProvider);
        this.searchPresenterProvider =
                SearchViewProviderFactory.create(builder.presenterModule, zonaApiProvider, viewHelperProvider);
        this.searchFragmentInjector =
                SearchFragment_MembersInjector.create(searchPresenterProvider, imageLoaderProvider);
        this.favoritesPresenterProvider =
                RepositoryProviderFactory.create(builder.presenterModule, daoProvider);
        this.favoritesFragmentInjector =
                FavoritesFragment_MembersInjector.create(favoritesPresenterProvider, imageLoaderProvider);
        // The player fragment receives only the video repository.
        this.playerFragmentInjector =
                PlayerFragment_MembersInjector.create(updateRepositoryProvider);
    }

    /**
     * Forwards to the injector created in initialize; the other inject methods follow the same
     * pattern.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivityInjector.a(mainActivity);
    }

    @Override
    public void injectMovieActivity(MovieActivity movieActivity) {
        movieActivityInjector.a(movieActivity);
    }

    @Override
    public void injectTvSeriesActivity(TvSeriesActivity tvSeriesActivity) {
        tvSeriesActivityInjector.a(tvSeriesActivity);
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
        favoritesFragmentInjector.a(favoritesFragment);
    }

    @Override
    public void injectMoviesListFragment(MoviesListFragment moviesListFragment) {
        moviesListFragmentInjector.a(moviesListFragment);
    }

    @Override
    public void injectPlayerFragment(PlayerFragmentNew playerFragment) {
        playerFragmentInjector.a(playerFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragmentInjector.a(searchFragment);
    }

    @Override
    public void injectTvShowsListFragment(TvShowsListFragment tvShowsListFragment) {
        tvShowsListFragmentInjector.a(tvShowsListFragment);
    }

    /**
     * Holds the modules until build. Only appModule has a setter, so the rest are always default
     * instances.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;
        private ApiModule apiModule;
        private PresenterModule presenterModule;
        private AnalyticsModule viewHelperModule;
        private StorageModule storageModule;
        private RepositoryModule repositoryModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = a.a.b_2.a(appModule);
            return this;
        }

        /**
         * appModule is required because the context provider reads it. If it is missing, this
         * throws IllegalStateException here rather than failing later in initialize.
         */
        public AppInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are filled in before the constructor runs, so initialize never sees a null
            // module.
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            if (viewHelperModule == null) {
                this.viewHelperModule = new AnalyticsModule();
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
