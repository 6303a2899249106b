/*
 * Supplies TvSeriesView instances by reading all eight dependency providers on each get() and
 * passing them to PresenterModule.provideTvSeriesPresenter, which builds a new TvSeriesPresenter.
 * Nothing is cached, so each get() gives a presenter with its own view, movie and subscription
 * state. Each provider's get() also runs again on every call.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.repository.EpisodeFilter;
import mobi.renneria.repository.EpisodeLoader;
import mobi.renneria.repository.MovieFilter;
import mobi.renneria.repository.SeasonRepository;
import mobi.renneria.repository.TvSeriesRepository;
import mobi.renneria.repository.VideoRepository;
import mobi.renneria.ui.analytics.AnalyticsTracker;

public final class TvSeriesPresenterProviderFactory implements Factory<TvSeriesView> {
  /**
   * The dependencies are held as providers rather than values, so every get() asks each binding
   * again.
   */
  private final PresenterModule module;

  private final Provider<Context> context;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<TvSeriesRepository> tvSeriesRepository;

  private final Provider<MovieFilter> movieFilter;

  private final Provider<EpisodeFilter> episodeFilter;

  private final Provider<SeasonRepository> seasonRepository;

  private final Provider<VideoRepository> videoRepository;

  private final Provider<EpisodeLoader> episodeLoader;

  /**
   * The asserts fire only when Java assertions are enabled. Without them a null provider is stored
   * and fails with NullPointerException on the first get().
   */
  public TvSeriesPresenterProviderFactory(PresenterModule module, Provider<Context> context, Provider<AnalyticsTracker> analytics, Provider<TvSeriesRepository> tvSeriesRepository, Provider<MovieFilter> movieFilter, Provider<EpisodeFilter> episodeFilter, Provider<SeasonRepository> seasonRepository, Provider<VideoRepository> videoRepository, Provider<EpisodeLoader> episodeLoader) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert analytics != null;
    this.analytics = analytics;
    assert tvSeriesRepository != null;
    this.tvSeriesRepository = tvSeriesRepository;
    assert movieFilter != null;
    this.movieFilter = movieFilter;
    assert episodeFilter != null;
    this.episodeFilter = episodeFilter;
    assert seasonRepository != null;
    this.seasonRepository = seasonRepository;
    assert videoRepository != null;
    this.videoRepository = videoRepository;
    assert episodeLoader != null;
    this.episodeLoader = episodeLoader;
  }

  @Override
  public TvSeriesView get() {
    // The arguments follow provideTvSeriesPresenter's parameter order exactly, and all eight types
    // are distinct. A null from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideTvSeriesPresenter(context.get(), analytics.get(), tvSeriesRepository.get(), movieFilter.get(), episodeFilter.get(), seasonRepository.get(), videoRepository.get(), episodeLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the constructor and returns the Factory interface type.
   */
  public static Factory<TvSeriesView> create(PresenterModule module, Provider<Context> context, Provider<AnalyticsTracker> analytics, Provider<TvSeriesRepository> tvSeriesRepository, Provider<MovieFilter> movieFilter, Provider<EpisodeFilter> episodeFilter, Provider<SeasonRepository> seasonRepository, Provider<VideoRepository> videoRepository, Provider<EpisodeLoader> episodeLoader) {
    return new TvSeriesPresenterProviderFactory(module, context, analytics, tvSeriesRepository, movieFilter, episodeFilter, seasonRepository, videoRepository, episodeLoader);
  }
}
