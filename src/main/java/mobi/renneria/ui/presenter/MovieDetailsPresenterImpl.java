/*
 * Drives a movie details screen: setMovie supplies the movie, attach supplies the view, and load
 * fetches the movie's info and its video through the API, caching both so a repeated load redraws
 * without new requests. Results come back through anonymous Action1 callbacks that store them and
 * push each field to the view, hiding any row whose data is missing. Both requests are held in one
 * CompositeSubscription so cancel stops them together. Favorites are read and written through the
 * FavoritesStore, and play and favorite changes report numeric events to the AnalyticsTracker.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;
import mobi.renneria.R;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.storage.FavoritesStore;
import mobi.renneria.model.Movie;
import mobi.renneria.model.MovieInfo;
import mobi.renneria.model.Person;
import mobi.renneria.model.Video;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.callbacks.SettingsView;

import static mobi.renneria.ui.analytics.FormatUtils.formatDate;
import static mobi.renneria.ui.analytics.FormatUtils.isNullOrEmpty;
import static mobi.renneria.ui.analytics.FormatUtils.join;
import rx.subscriptions.CompositeSubscription;

public class MovieDetailsPresenterImpl implements MovieDetailsPresenter {
    private final ZonaApi api;
    private final FavoritesStore repository;
    private final AnalyticsTracker analytics;

    private final Context context;

    /**
     * Null between detach and the next attach; some paths check it and others call it directly, so
     * those need a view attached.
     */
    private SettingsView view;

    /**
     * Cached results of the two requests; once set, load reuses them instead of asking the API
     * again.
     */
    private MovieInfo movieInfo;
    private Video video;
    /**
     * Must be set through setMovie before load, play or toggleFavorite, which all read it.
     */
    private Movie movie;

    /**
     * Holds both load requests so cancel can stop them with one call; in RxJava, once unsubscribed
     * it also unsubscribes anything added later, so cancel ends loading for this instance.
     */
    private CompositeSubscription subscription;

    public MovieDetailsPresenterImpl(Context context, ZonaApi api,
                                     FavoritesStore repository,
                                     AnalyticsTracker analytics) {
        this.context = context;
        this.api = api;
        this.repository = repository;
        this.analytics = analytics;

        this.subscription = new CompositeSubscription();
    }

    /**
     * Reports a failed video request as the error's toString text.
     */
    private void showError(Throwable error) {
        view.showMessage(error.toString());
    }

    /**
     * Fills every detail row from the info and sets its visibility: a row is shown only when its
     * source value is present and non-empty, so a partly filled MovieInfo still renders.
     */
    private void showMovieInfo(MovieInfo info) {
        if (info.getBackdrops() != null &&
                !isNullOrEmpty(info.getBackdrops().getImage1000())) {
            view.setPreview(info.getBackdrops().getImage1000());
        }

        view.setTitleRus(info.getNameRus());

        // All three ratings use the same text_rating string; a value of 0.0 or below counts as
        // unrated and hides that rating alone. For example, a Kinopoisk value of 7.4 is shown
        // while an IMDb value of 0.0 hides the IMDb label.
        if (info.getRating() != null) {
            double imdbRating = info.getRating().getRating();
            if (imdbRating > 0.0) {
                String strRating =
                        context.getString(R.string.text_rating, imdbRating);

                view.setRating(strRating);
                view.setRatingVisible(true);
            } else {
                view.setRatingVisible(false);
            }

            double kinopoiskRating = info.getRating().getRatingKinopoisk();
            if (kinopoiskRating > 0.0) {
                String strRating =
                        context.getString(R.string.text_rating, kinopoiskRating);

                view.setKinopoiskRating(strRating);
                view.setKinopoiskRatingVisible(true);
            } else {
                view.setKinopoiskRatingVisible(false);
            }

            double ratingImdb = info.getRating().getRatingImdb();
            if (ratingImdb > 0.0) {
                String strRating =
                        context.getString(R.string.text_rating, ratingImdb);

                view.setImdbRating(strRating);
                view.setImdbRatingVisible(true);
            } else {
                view.setImdbRatingVisible(false);
            }
        } else {
            // With no rating object at all, the whole ratings row is hidden instead of each
            // rating.
            view.setRatingsRowVisible(false);
        }

        if (!isNullOrEmpty(info.getNameOriginal())) {
            view.setMovieTitle(info.getNameOriginal());
            view.setTitleRowVisible(true);
        } else {
            view.setTitleRowVisible(false);
        }

        // Lists are joined into one string by join; an empty list counts as missing, the same as
        // null.
        if (info.getGenres() != null && info.getGenres().size() > 0) {
            String genres = join(info.getGenres());

            view.setGenre(genres);
            view.setGenreRowVisible(true);
        } else {
            view.setGenreRowVisible(false);
        }

        if (info.getCountries() != null && info.getCountries().size() > 0) {
            String countries = join(info.getCountries());

            view.setCountry(countries);
            view.setCountryRowVisible(true);
        } else {
            view.setCountryRowVisible(false);
        }

        if (info.getPersons() != null) {
            // Persons are grouped by role key; only the "director" and "scenarist" groups are
            // shown, and a missing key gives null, which hides that row.
            List<Person> directors = info.getPersons().get("director");
            if (directors != null && directors.size() > 0) {
                String directorsStr = join(directors);

                view.setDirector(directorsStr);
                view.setDirectorRowVisible(true);
            } else {
                view.setDirectorRowVisible(false);
            }

            List<Person> scenarists = info.getPersons().get("scenarist");
            if (scenarists != null && scenarists.size() > 0) {
                String scenaristsStr = join(scenarists);

                view.setScreenplay(scenaristsStr);
                view.setScreenplayRowVisible(true);
            } else {
                view.setScreenplayRowVisible(false);
            }
        } else {
            view.setDirectorRowVisible(false);
            view.setScreenplayRowVisible(false);
        }

        // The runtime is shown as the text getConvert returns; nothing is computed here.
        if (info.getRuntime() != null &&
                !isNullOrEmpty(info.getRuntime().getConvert())) {
            view.setLength(info.getRuntime().getConvert());
            view.setLengthRowVisible(true);
        } else {
            view.setLengthRowVisible(false);
        }

        if (info.getReleaseDate() != null) {
            // Only years strictly between 1900 and 2100 are shown: 1900 hides the year row while
            // 1901 shows it.
            if (info.getReleaseDate().getYear() > 1900
                    && info.getReleaseDate().getYear() < 2100) {
                view.setYear(String.valueOf(info.getReleaseDate().getYear()));
                view.setYearRowVisible(true);
            } else {
                view.setYearRowVisible(false);
            }

            // Both dates are formatted for the device locale; which row text is used depends on
            // which of them comes back non-empty.
            String intDate = formatDate(info.getReleaseDate().getReleaseDateInt(), Locale.getDefault());
            String rusDate = formatDate(info.getReleaseDate().getReleaseDateRus(), Locale.getDefault());

            // Picks the string resource by which dates exist: both, the int date only, or the rus
            // date only. With neither, contents stays null and the row is hidden.
            String contents = null;
            if (!isNullOrEmpty(intDate) && !isNullOrEmpty(rusDate)) {
                contents = context.getString(R.string.text_release_dates_both, intDate, rusDate);
            } else if (!isNullOrEmpty(intDate)) {
                contents = context.getString(R.string.text_release_dates_int_only, intDate);
            } else if (!isNullOrEmpty(rusDate)) {
                contents = context.getString(R.string.text_release_dates_rus_only, rusDate);
            }

            if (!isNullOrEmpty(contents)) {
                view.setReleaseDate(contents);
                view.setReleaseDateRowVisible(true);
            } else {
                view.setReleaseDateRowVisible(false);
            }

            // The raw DVD date is checked before formatting, so an empty value hides the row
            // without calling formatDate.
            if (!isNullOrEmpty(info.getReleaseDate().getReleaseDateDvd())) {
                String dvdReleaseDate = formatDate(info.getReleaseDate().getReleaseDateDvd(), Locale.getDefault());

                view.setDvdReleaseDate(dvdReleaseDate);
                view.setDvdReleaseDateRowVisible(true);
            } else {
                view.setDvdReleaseDateRowVisible(false);
            }
        } else {
            view.setYearRowVisible(false);
            view.setReleaseDateRowVisible(false);
            view.setDvdReleaseDateRowVisible(false);
        }

        // The description is passed to the view without a presence check.
        view.setDescription(info.getDescription());
    }

    /**
     * Caches the received video. A null result leaves the cache empty, so the next load asks for
     * it again, and the unavailable message is shown.
     */
    private void showVideo(Video video) {
        this.video = video;
        if (this.video != null) {
            // A non-null video only resets the view; playback itself goes through play with the
            // movie's link id.
            view.reset();
        } else {
            view.showMessage(context.getString(R.string.message_video_unavailable));
        }
    }

    /**
     * Reports a failed info request with the same text as showError.
     */
    private void showErrorMessage(Throwable error) {
        view.showMessage(error.toString());
    }

    /**
     * Caches the info before drawing it so a later load can redraw without a request.
     */
    private void storeMovieInfo(MovieInfo info) {
        movieInfo = info;
        showMovieInfo(movieInfo);
    }

    /**
     * Requests info by the movie's name id unless it is already cached. It then sets the favorite
     * flag from the store; that flag is read synchronously and does not wait for the request.
     */
    private void loadInfo() {
        if (movieInfo == null) {
            subscription.add(api.getMovieInfo(movie.getNameId())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        storeMovieInfo((MovieInfo)o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        showErrorMessage((Throwable) o);
                    }
                }));
        } else {
            showMovieInfo(movieInfo);
        }

        if (view != null) {
            view.setFavorite(repository.contains(movie));
        }
    }

    /**
     * Requests the video by the movie's link id unless it is cached; a cached video just resets
     * the view.
     */
    private void loadVideo() {
        if (video == null) {
            subscription.add(api.getVideo(movie.getMobiLinkId())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showVideo((Video)o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        showError((Throwable)o);
                    }
                }));
        } else {
            view.reset();
        }
    }

    /**
     * Starts the info step and then the video step, each using its cache when filled; the view
     * must be attached for the cached paths.
     */
    @Override
    public void load() {
        loadInfo();
        loadVideo();
    }

    @Override
    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    @Override
    public void attach(SettingsView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * Stops both pending requests; the null and isUnsubscribed checks make repeated calls do
     * nothing more.
     */
    @Override
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void play() {
        // Reports event 4 to analytics, then asks the view to play the movie's link id; it needs
        // an attached view and a movie.
        analytics.trackEvent(4);
        view.playVideo(movie.getMobiLinkId());
    }

    /**
     * Chooses add or remove by whether the store already holds the movie. The store's boolean
     * result decides between updating the favorite icon and showing a failure message.
     */
    @Override
    public void toggleFavorite() {
        if (repository.contains(movie)) {
            if (repository.remove(movie)) {
                if (view != null) {
                    // Events 11 for removal and 10 for adding are sent only when a view is
                    // attached, so a change made while detached is stored but not tracked.
                    analytics.trackEvent(11);
                    view.setFavorite(false);
                }
            } else {
                if (view != null) {
                    view.showMessage("Can't remove movie from favorites");
                }
            }
        } else {
            if (repository.add(movie)) {
                if (view != null) {
                    analytics.trackEvent(10);
                    view.setFavorite(true);
                }
            } else {
                if (view != null) {
                    view.showMessage("Can't add movie to favorites");
                }
            }
        }
    }
}
