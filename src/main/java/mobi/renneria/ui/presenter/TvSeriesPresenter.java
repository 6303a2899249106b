/*
 * Drives a TV series screen. After setMovie and attach, load creates a new subscription set and
 * loadInfo fetches the series by the movie's name id. onSeriesLoaded then binds its details,
 * reports the season count and starts loading episodes. Season requests, video lookups and
 * favorite toggles run on demand, and each subscribe gets handlers created from this presenter or
 * its view. Every request joins the one subscription set so cancel ends them together. view,
 * movie, tvSeries and episode are mutable state shared across these calls.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import mobi.renneria.R;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;
import mobi.renneria.model.Person;
import mobi.renneria.model.Season;
import mobi.renneria.model.TvSeries;
import mobi.renneria.model.Video;
import mobi.renneria.repository.EpisodeFilter;
import mobi.renneria.repository.EpisodeLoader;
import mobi.renneria.repository.MovieFilter;
import mobi.renneria.repository.SeasonRepository;
import mobi.renneria.repository.TvSeriesRepository;
import mobi.renneria.repository.VideoRepository;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.analytics.FormatUtils;
import mobi.renneria.ui.callbacks.EpisodesView;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a series, its seasons, episodes and videos into the EpisodesView given to attach.
 */
public class TvSeriesPresenter implements TvSeriesView {
    final private TvSeriesRepository tvSeriesRepository;
    /**
     * favorites backs toggleFavorite and the flag set in loadInfo. watchedStore records watched
     * episodes for the current movie.
     */
    final private MovieFilter favorites;
    final private EpisodeFilter watchedStore;
    final private SeasonRepository seasonRepository;
    final private VideoRepository videoApi;
    final private EpisodeLoader episodeLoader;

    private final Context context;

    /**
     * Set by attach and cleared by detach. Only toggleFavorite checks it for null, so the other
     * view calls need an attached view.
     */
    private EpisodesView view;
    /**
     * Filled in by onSeriesLoaded. loadSeason reads its name id, so it needs a loaded series.
     */
    private TvSeries tvSeries;
    /**
     * Set through setMovie and read by loadInfo, playEpisode, setWatched and toggleFavorite.
     */
    private Movie movie;
    /**
     * Created in load. Every request adds to it so cancel can end them all at once.
     */
    private CompositeSubscription subscriptions;
    /**
     * Null until showEpisodeDetails runs, and while null playNextEpisode does nothing.
     */
    private Episode episode;

    private final AnalyticsTracker analytics;

    /**
     * PresenterModule passes movieFilter as favorites, episodeFilter as watchedStore and
     * videoRepository as videoApi.
     */
    public TvSeriesPresenter(Context context, AnalyticsTracker analytics, TvSeriesRepository tvSeriesRepository, MovieFilter favorites, EpisodeFilter watchedStore, SeasonRepository seasonRepository, VideoRepository videoApi, EpisodeLoader episodeLoader) {
        this.context = context;
        this.analytics = analytics;
        this.tvSeriesRepository = tvSeriesRepository;
        this.favorites = favorites;
        this.watchedStore = watchedStore;
        this.seasonRepository = seasonRepository;
        this.videoApi = videoApi;
        this.episodeLoader = episodeLoader;
    }

    // Gives untitled episodes a numbered default title
    Season fillEpisodeTitles(Season result) {
        // The count check keeps getItems from being read for a season with no episodes. Each
        // episode with a null or empty title gets text_episode_title formatted with its episode
        // number; for example, episode 3 gets that string with 3 filled in. The Season is changed
        // in place and returned.
        if (result.getEpisodes().count() > 0) {
            for (Episode episode : result.getEpisodes().getItems()) {
                if (FormatUtils.isNullOrEmpty(episode.getTitle()))
                    episode.setTitle(this.context.getString(R.string.text_episode_title, episode.getEpisode()));
            }
        }
        return result;
    }

    private void loadVideo(long videoId) {
        Observable observable = this.videoApi.getVideo(videoId);
        // videoId goes to both handlers, matching the id parameter of onVideoLoaded and
        // onVideoError. Adding to subscriptions lets cancel stop a pending lookup, and it needs
        // load to have created the set.
        subscriptions.add(observable.subscribe(VideoAction.create(this, videoId), VideoErrorAction.create(this, videoId)));
    }

    void onVideoError(long videoId, Throwable throwable) {
        Log.d("TvSeriesPresenterImpl", "Can't get video " + videoId + " : " + throwable.getMessage());
        // The video id is only logged; the user sees just the exception message.
        view.showMessage(throwable.getMessage());
    }

    void onVideoLoaded(long videoId, Video video) {
        // A null Video is treated as unavailable. Otherwise the event is tracked and playback uses
        // the requested id, not a field of the video.
        if (video != null) {
            analytics.trackEvent(5);
            view.playVideo(videoId);
        } else {
            view.showMessage("Video unavailable");
        }
    }

    void onSeriesError(Throwable throwable) {
        view.showMessage(throwable.getMessage());
    }

    private void loadEpisodes(TvSeries series) {
        Observable observable = this.episodeLoader.loadEpisodes(series);
        // The failure handler is FailureAction, the same kind loadSeason uses.
        subscriptions.add(observable.subscribe(EpisodeAction.create(this), FailureAction.create(this)));
    }

    void onLoadError(Throwable throwable) {
        // toString rather than getMessage is shown, so the text includes the exception's class
        // name.
        Log.d("TvSeriesPresenterImpl", throwable.toString());
        view.showMessage(throwable.toString());
        view.showProgress(false);
    }

    private void showSeasons(TvSeries tvSeries) {
        // Only the season count reaches the view here; season contents come from loadSeason.
        view.setSeasonsCount(tvSeries.getSeasonsNumber());
    }

    public void playEpisode(Episode episode) {
        // The episode is marked watched before the lookup starts, so it stays watched even if the
        // video fails to load.
        this.watchedStore.setWatched(movie, episode, true);
        this.loadVideo(episode.getMobiLinkId());
    }

    /**
     * Remembers the episode so playNextEpisode can play it.
     */
    void showEpisodeDetails(Episode episode) {
        this.episode = episode;
        view.showEpisode(episode);
    }

    private void bindSeriesInfo(TvSeries tvSeries) {
        // The backdrop under key image_1000 is used only when the map exists and the value is
        // non-empty. Otherwise the preview is left unchanged.
        if (tvSeries.getBackdrops() != null && !FormatUtils.isNullOrEmpty((String) tvSeries.getBackdrops().get("image_1000"))) {
            view.setPreview((String) tvSeries.getBackdrops().get("image_1000"));
        }
        view.setTitleRus(tvSeries.getNameRus());
        if (tvSeries.getRatings() != null) {
            view.setRatingsVisible(true);
            double value = tvSeries.getRatings().getRating();
            // Each rating is shown only when above 0.0, so 0 or a negative value hides it. For
            // example, 7.5 is formatted with text_rating and made visible.
            if (value > 0.0) {
                String ratingStr = context.getString(R.string.text_rating, value);
                view.setRating(ratingStr);
                view.setRatingVisible(true);
            } else {
                view.setRatingVisible(false);
            }
            double kinopoiskValue = tvSeries.getRatings().getRatingKinopoisk();
            if (kinopoiskValue > 0.0) {
                String ratingStr = context.getString(R.string.text_rating, kinopoiskValue);
                view.setKinopoiskRating(ratingStr);
                view.setKinopoiskRatingVisible(true);
            } else {
                view.setKinopoiskRatingVisible(false);
            }
            double imdbValue = tvSeries.getRatings().getRatingImdb();
            if (imdbValue > 0.0) {
                String ratingStr = context.getString(R.string.text_rating, imdbValue);
                view.setImdbRating(ratingStr);
                view.setImdbRatingVisible(true);
            } else {
                view.setImdbRatingVisible(false);
            }
        } else {
            // With no ratings object only the group flag is cleared. The individual rating flags
            // stay as they were, and the next series with ratings sets the group flag again.
            view.setRatingsVisible(false);
        }
        // The original title row shows only for a non-empty name.
        if (!FormatUtils.isNullOrEmpty(tvSeries.getNameOriginal())) {
            view.setOriginalTitle(tvSeries.getNameOriginal());
            view.setTitleVisible(true);
        } else {
            view.setTitleVisible(false);
        }
        // Null and empty lists both hide the row. FormatUtils.join builds the shown text for
        // genres and countries.
        if (tvSeries.getGenres() != null && tvSeries.getGenres().size() > 0) {
            view.setGenre(FormatUtils.join(tvSeries.getGenres()));
            view.setGenreVisible(true);
        } else {
            view.setGenreVisible(false);
        }
        if (tvSeries.getCountries() != null && tvSeries.getCountries().size() > 0) {
            view.setCountry(FormatUtils.join(tvSeries.getCountries()));
            view.setCountryVisible(true);
        } else {
            view.setCountryVisible(false);
        }
        if (tvSeries.getPersons() != null) {
            // The persons map is looked up by the keys director and scenarist. A missing key or an
            // empty list hides that row only.
            List<Person> directors = tvSeries.getPersons().get("director");
            if (directors != null && directors.size() > 0) {
                view.setDirector(FormatUtils.join(directors));
                view.setDirectorVisible(true);
            } else {
                view.setDirectorVisible(false);
            }
            List<Person> scenarists = tvSeries.getPersons().get("scenarist");
            if (scenarists != null && scenarists.size() > 0) {
                view.setScreenplay(FormatUtils.join(scenarists));
                view.setScreenplayVisible(true);
            } else {
                view.setScreenplayVisible(false);
            }
        } else {
            view.setDirectorVisible(false);
            view.setScreenplayVisible(false);
        }
        if (tvSeries.getRuntime() != null && !FormatUtils.isNullOrEmpty(tvSeries.getRuntime().getConvert())) {
            view.setLength(tvSeries.getRuntime().getConvert());
            view.setLengthVisible(true);
        } else {
            view.setLengthVisible(false);
        }
        if (tvSeries.getReleaseDate() != null) {
            // Only years strictly between 1900 and 2100 are shown. For example, 2005 shows, while
            // 1900 or 0 hides the year.
            if (tvSeries.getReleaseDate().getYear() > 1900 && tvSeries.getReleaseDate().getYear() < 2100) {
                view.setYear(String.valueOf(tvSeries.getReleaseDate().getYear()));
                view.setYearVisible(true);
            } else {
                view.setYearVisible(false);
            }
            String intReleaseDate = FormatUtils.formatDate(tvSeries.getReleaseDate().getReleaseDateInt(), Locale.getDefault());
            String rusReleaseDate = FormatUtils.formatDate(tvSeries.getReleaseDate().getReleaseDateRus(), Locale.getDefault());
            // If both formatted dates are non-empty, text_release_dates_both is used; if only int
            // is, text_release_dates_int_only; if only Rus is, text_release_dates_rus_only. If
            // neither is, releaseDates stays null and the row is hidden.
            String releaseDates = null;
            if (!FormatUtils.isNullOrEmpty(intReleaseDate) && !FormatUtils.isNullOrEmpty(rusReleaseDate)) {
                releaseDates = context.getString(R.string.text_release_dates_both, intReleaseDate, rusReleaseDate);
            } else if (!FormatUtils.isNullOrEmpty(intReleaseDate)) {
                releaseDates = context.getString(R.string.text_release_dates_int_only, intReleaseDate);
            } else if (!FormatUtils.isNullOrEmpty(rusReleaseDate)) {
                releaseDates = context.getString(R.string.text_release_dates_rus_only, rusReleaseDate);
            }
            if (!FormatUtils.isNullOrEmpty(releaseDates)) {
                view.setReleaseDate(releaseDates);
                view.setReleaseDateVisible(true);
            } else {
                view.setReleaseDateVisible(false);
            }
            // The raw DVD date is checked before formatting, while the other two dates are checked
            // after.
            if (!FormatUtils.isNullOrEmpty(tvSeries.getReleaseDate().getReleaseDateDvd())) {
                String releaseDate = FormatUtils.formatDate(tvSeries.getReleaseDate().getReleaseDateDvd(), Locale.getDefault());
                view.setDvdReleaseDate(releaseDate);
                view.setDvdReleaseDateVisible(true);
            } else {
                view.setDvdReleaseDateVisible(false);
            }
        } else {
            view.setYearVisible(false);
            view.setReleaseDateVisible(false);
            view.setDvdReleaseDateVisible(false);
        }
        // The description is set even when it is null.
        view.setDescription(tvSeries.getDescription());
    }

    /**
     * The order matters: tvSeries must be stored before showSeasons, loadEpisodes, or any later
     * loadSeason uses it.
     */
    final void onSeriesLoaded(TvSeries tvSeries) {
        Log.d("TvSeriesPresenterImpl", "loaded tv series info");

        this.tvSeries = tvSeries;

        bindSeriesInfo(this.tvSeries);

        showSeasons(this.tvSeries);
        loadEpisodes(this.tvSeries);

        // Progress is hidden once the info is bound, without waiting for episodes.
        view.showProgress(false);
    }

    @Override
    public void load() {
        Log.d("TvSeriesPresenterImpl", "onResume()");

        // A new set replaces the old one, because a set cancelled by cancel cannot be reused.
        subscriptions = new CompositeSubscription();
        // Progress is turned on here and turned off in onSeriesLoaded or onLoadError.
        view.showProgress(true);

        loadInfo();
    }

    @Override
    public void loadSeason(int seasonNumber) {
        // This reads tvSeries, so calling it before onSeriesLoaded throws NullPointerException.
        Observable observable = seasonRepository.getSeason(tvSeries.getNameId(), seasonNumber)
                .map(SeasonMapAction.create(this));
        // The success handler is built from the view held at this moment, not from this presenter.
        subscriptions.add(observable.subscribe(SeasonAction.create(view), FailureAction.create(this)));
    }

    @Override
    public void attach(EpisodesView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Only the view is cleared. Running requests are left for cancel to end.
        this.view = null;
    }

    @Override
    public void setMovie(Movie value) {
        this.movie = value;
    }

    @Override
    public void setWatched(Episode episode) {
        // Stores the episode's own watched flag, whereas playEpisode always stores true.
        this.watchedStore.setWatched(movie, episode, episode.isWatched());
    }

    @Override
    public void cancel() {
        // Needs load to have run first, since subscriptions is null before that.
        if (!subscriptions.isUnsubscribed())
            subscriptions.unsubscribe();
    }

    @Override
    public void playNextEpisode() {
        if (episode != null) playEpisode(episode);
    }

    @Override
    public void toggleFavorite() {
        // remove or add is tried, and its boolean result picks between tracking an event with an
        // updated favorite flag and showing a failure message. The store changes even with no view
        // attached; only the UI and tracking steps are skipped.
        if (favorites.contains(movie)) {
            if (favorites.remove(movie)) {
                if (view != null) {
                    analytics.trackEvent(11);
                    view.setFavorite(false);
                }
            } else {
                if (view != null) {
                    view.showMessage("Can't delete from favorites");
                }
            }
        } else if (favorites.add(movie)) {
            if (view != null) {
                analytics.trackEvent(10);
                view.setFavorite(true);
            }
        } else {
            if (view != null) {
                view.showMessage("Can't add to favorites");
            }
        }
    }

    /**
     * Requires setMovie and load first, since it reads movie and adds to subscriptions.
     */
    public void loadInfo() {
        Log.d("TvSeriesPresenterImpl", "loadInfo()");

        // The series is fetched by the movie's name id. The favorite flag is set from the local
        // store without waiting for the fetch.
        this.subscriptions.add(this.tvSeriesRepository.getTvSeries(this.movie.getNameId()).subscribe(TvSeriesAction.create(this), ErrorAction.create(this)));

        view.setFavorite(favorites.contains(movie));
    }
}
