/*
 * Shows the detail screen of a TV series as the passive view of a presenter: each set and show
 * method only copies a value or a visibility into a bound widget, while loading, playback,
 * favorites and watched state are handed to the presenter. onCreate binds the views, wires the
 * play and favorites buttons, injects picasso and presenter, and passes the movie from the intent.
 * onResume attaches the presenter and loads, and onPause cancels and detaches, so presenter
 * callbacks fall between those two. Seasons are built lazily: setSeasonsCount inflates one tagged
 * row per season, a tap on a row asks the presenter for its episodes, and showSeason fills that
 * row and scrolls it to the top through a one-shot layout listener.
 */
package mobi.renneria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Movie;
import mobi.renneria.model.Season;
import mobi.renneria.ui.analytics.FormatUtils;
import mobi.renneria.ui.callbacks.EpisodesView;
import mobi.renneria.ui.presenter.TvSeriesView;
import mobi.renneria.ui.hacks.ToggleImageButton;

public class TvSeriesActivity extends AppCompatActivity implements EpisodesView {

  /**
   * Scroll container that layoutChangeListener moves to bring an expanded season into view.
   */
  @Bind(R.id.root_scroll) ScrollView mRootScroll;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(android.R.id.progress) ProgressBar mVideoLoadProgressBar;
  @Bind(R.id.button_play) Button mPlayButton;
  @Bind(R.id.preview) ImageView mPreview;
  @Bind(R.id.title_rus) TextView mTitleRus;
  /**
   * Its checked state mirrors the favorite status pushed by the presenter through setFavorite.
   */
  @Bind(R.id.button_favorites) ToggleImageButton mFavoritesButton;
  @Bind(R.id.rating_icon) ImageView mRatingIcon;
  @Bind(R.id.rating) TextView mRating;
  @Bind(R.id.rating_kinopoisk_icon) ImageView mRatingKinopoiskIcon;
  @Bind(R.id.rating_kinopoisk) TextView mRatingKinopoisk;
  @Bind(R.id.rating_imdb_icon) ImageView mRatingImdbIcon;
  @Bind(R.id.rating_imdb) TextView mRatingImdb;
  @Bind(R.id.title) TextView mTitle;
  @Bind(R.id.year) TextView mYear;
  @Bind(R.id.genre) TextView mGenre;
  @Bind(R.id.country) TextView mCountry;
  @Bind(R.id.director) TextView mDirector;
  @Bind(R.id.screenplay) TextView mScreenplay;
  @Bind(R.id.length) TextView mLength;
  @Bind(R.id.release_date) TextView mReleaseDate;
  @Bind(R.id.release_date_dvd) TextView mReleaseDateDvd;
  @Bind(R.id.description) TextView mDescription;
  @Bind(R.id.seasons_list) LinearLayout mSeasonsList;
  @Bind(R.id.row_title) TableRow mRowTitle;
  @Bind(R.id.row_country) TableRow mRowCountry;
  @Bind(R.id.row_director) TableRow mRowDirector;
  @Bind(R.id.row_genre) TableRow mRowGenre;
  @Bind(R.id.row_length) TableRow mRowLength;
  @Bind(R.id.row_release_date) TableRow mRowReleaseDate;
  @Bind(R.id.row_screenplay) TableRow mRowScreenplay;
  @Bind(R.id.row_year) TableRow mRowYear;
  @Bind(R.id.row_ratings) TableRow mRowRatings;
  @Bind(R.id.row_dvd_release_date) TableRow mRowDvdReleaseDate;

  /**
   * Injected in onCreate through the application component; null before that call.
   */
  @Inject Picasso picasso;

  /**
   * Injected in onCreate right before setMovie, so setMovie runs before attach in onResume.
   */
  @Inject TvSeriesView presenter;

  /**
   * Wired as a method reference in onCreate; which episode plays is left to the presenter, whose
   * choice also labels the button through showEpisode.
   */
  void onPlayClicked(View view) {
    presenter.playNextEpisode();
  }

  // Scrolls the freshly laid out season to the top of the screen, just below the status bar.
  private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    // location[1] is the top of the row in window coordinates, and subtracting the status bar
    // height gives the scroll distance. Example: top at 900 px with a 72 px status bar gives
    // scrollBy(0, 828), so the row ends just below the bar; a negative offset scrolls back up.
    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      int[] location = new int[2];
      v.getLocationInWindow(location);
      int offset = location[1] - getStatusBarHeight();
      mRootScroll.scrollBy(0, offset);
      // Removing itself makes the scroll happen once per registration; without it, every later
      // layout pass of the row would scroll again. The one instance is shared by all season rows.
      v.removeOnLayoutChangeListener(this);
    }
  };

  @Override public void setDescription(String description) {
    mDescription.setText(description);
  }

  /**
   * season is the 1-based number given to the row in setSeasonsCount. An empty episode list is
   * taken to mean the season was never loaded, and the presenter is expected to answer through
   * showSeason; once filled, taps only show or hide the list and swap the indicator icon.
   */
  final void toggleSeasonEpisodes(LinearLayout view, int season, ImageView icon, View v) {
    LinearLayout episodesList = (LinearLayout) view.findViewById(R.id.episodes_list);
    if (episodesList.getChildCount() == 0) {
      presenter.loadSeason(season);
    } else {
      if (episodesList.getVisibility() == View.GONE) {
        episodesList.setVisibility(View.VISIBLE);
        icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_group_expanded));
        // Only expanding registers the scroll, so an opened season moves to the top while
        // collapsing leaves the position alone.
        view.addOnLayoutChangeListener(layoutChangeListener);
      } else {
        episodesList.setVisibility(View.GONE);
        icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_group_collapsed));
      }
    }
  }

  final void onEpisodeClicked(Episode episode, View v) {
    presenter.playEpisode(episode);
  }

  /**
   * The flag is flipped on the episode object itself before it is handed to the presenter, and the
   * button is then set from the model's new value rather than from the click.
   */
  final void onWatchedClicked(Episode episode, ToggleImageButton button, View v) {
    episode.setWatched(!episode.isWatched());
    presenter.setWatched(episode);
    button.setChecked(episode.isWatched());
  }

  void onFavoritesClicked(View v) {
    presenter.toggleFavorite();
  }

  /**
   * status_bar_height is looked up by name among the platform dimensions; getIdentifier returns 0
   * when it is absent, and then this returns 0, so the scroll offset is just the window y.
   */
  public int getStatusBarHeight() {
    int result = 0;
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * index is the season count and is consumed as a countdown. Example: 3 runs the body with index
   * 2, 1 and 0, adding rows "Season 3", "Season 2" and "Season 1" in that order. Clearing first
   * makes a repeated call rebuild the rows instead of appending, which drops any episodes already
   * shown.
   */
  @Override public void setSeasonsCount(int index) {
    mSeasonsList.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(this);

    // Seasons are listed from the last one down to the first.
    while (index-- > 0) {
      LinearLayout view =
          (LinearLayout) inflater.inflate(R.layout.season, mSeasonsList, false);
      // This tag must match the one built in showSeason exactly; both use the same format and
      // default locale, so the digits agree under any locale.
      view.setTag(String.format(Locale.getDefault(), "Season %d", index + 1));
      ImageView icon = (ImageView) view.findViewById(R.id.expanded_collapsed_indicator);
      Button button = (Button) view.findViewById(R.id.expand_collapse_button);
      button.setText(String.format(getString(R.string.text_season_number), index + 1));
      // The listener is given the row, the 1-based season number and the row's indicator icon,
      // which are the arguments toggleSeasonEpisodes takes.
      button.setOnClickListener(TvSeriesLayoutClickListener.create(this, view, index + 1, icon));
      mSeasonsList.addView(view);
    }
  }

  @Override public void playVideo(long id) {
    Intent intent = new Intent(this, VideoActivity.class);
    // VideoActivity has to read the id under this same extra key.
    intent.putExtra("zona.mobi.link_id", id);
    startActivity(intent);
  }

  @Override public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public void showEpisode(Episode next) {

    // The string resource is formatted with the season and the episode number as its two
    // arguments; the button becomes visible only once the presenter offers an episode.
    String title = getString(R.string.button_watch_tv_series, next.getSeason(), next.getEpisode());
    mPlayButton.setText(title);
    mPlayButton.setVisibility(View.VISIBLE);
  }

  @Override public void showSeason(Season season) {
    String tag = String.format(Locale.getDefault(), "Season %d", season.getSeasonNumber());
    // Precondition: setSeasonsCount must already have created a row for this season number. Otherwise no
    // tagged view is found and container is null.
    LinearLayout container = (LinearLayout) mSeasonsList.findViewWithTag(tag);
    LinearLayout episodesList = (LinearLayout) container.findViewById(R.id.episodes_list);
    LayoutInflater inflater = LayoutInflater.from(this);
    // Episodes are appended to whatever the row's list already holds; toggleSeasonEpisodes asks
    // for a load only while that list is empty.
    for (int i = 0, size = season.getEpisodes().getItems().size(); i < size; i++) {
      Episode episode = season.getEpisodes().getItems().get(i);
      // mSeasonsList is passed only so that layout params are resolved; with false the view is not
      // attached there and is added to episodesList below.
      final View view = inflater.inflate(R.layout.item_episode, mSeasonsList, false);
      view.setClickable(true);
      view.setOnClickListener(TvSeriesEpisodeClickListener.create(this, episode));
      ((TextView) view.findViewById(R.id.episode_number)).setText(
          String.format(Locale.getDefault(), "%02d", episode.getEpisode()));
      ((TextView) view.findViewById(R.id.episode_title)).setText(episode.getTitle());
      ((TextView) view.findViewById(R.id.episode_release_date)).setText(
          FormatUtils.formatDate(episode.getReleaseDate(), Locale.getDefault()));
      ToggleImageButton watched = (ToggleImageButton) view.findViewById(R.id.episode_watched_indicator);
      watched.setChecked(episode.isWatched());
      watched.setOnClickListener(
          TvSeriesEpisodeToggleClickListener.create(this, episode, watched));
      episodesList.addView(view);
      // The scroll listener is registered on the last pass, after every episode is added, so the
      // next layout of the container includes the whole list. A season with no episodes skips the
      // loop, gets no scroll, but still shows the expanded icon.
      if (i == size - 1) {
        container.addOnLayoutChangeListener(layoutChangeListener);
      }
    }
    ImageView icon = (ImageView) container.findViewById(R.id.expanded_collapsed_indicator);
    icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_group_expanded));
  }

  @Override public void showProgress(boolean show) {
    Log.d("TvSeriesActivity", "Show progress: " + show);
    mVideoLoadProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * The same raw placeholder is shown while the image loads and when loading fails.
   */
  @Override public void setPreview(String url) {
    picasso.load(url)
        .placeholder(R.raw.placeholder)
        .error(R.raw.placeholder)
        .into(mPreview);
  }

  @Override public void setFavorite(boolean favorite) {
    mFavoritesButton.setChecked(favorite);
  }

  @Override public void setTitleRus(String title) {
    mTitleRus.setText(title);
  }

  /**
   * Hides only this rating's icon and value; setRatingsVisible hides the whole row holding all
   * three ratings.
   */
  @Override public void setRatingVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;

    mRatingIcon.setVisibility(visibility);
    mRating.setVisibility(visibility);
  }

  @Override public void setRating(String rating) {
    mRating.setText(rating);
  }

  @Override public void setKinopoiskRatingVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;

    mRatingKinopoiskIcon.setVisibility(visibility);
    mRatingKinopoisk.setVisibility(visibility);
  }

  @Override public void setKinopoiskRating(String rating) {
    mRatingKinopoisk.setText(rating);
  }

  @Override public void setImdbRatingVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;

    mRatingImdbIcon.setVisibility(visibility);
    mRatingImdb.setVisibility(visibility);
  }

  @Override public void setImdbRating(String rating) {
    mRatingImdb.setText(rating);
  }

  @Override public void setTitleVisible(boolean visible) {
    mRowTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setOriginalTitle(String title) {
    mTitle.setText(title);
  }

  @Override public void setGenreVisible(boolean visible) {
    mRowGenre.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setGenre(String genre) {
    mGenre.setText(genre);
  }

  @Override public void setCountryVisible(boolean visible) {
    mRowCountry.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setCountry(String country) {
    mCountry.setText(country);
  }

  @Override public void setDirectorVisible(boolean visible) {
    mRowDirector.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setDirector(String director) {
    mDirector.setText(director);
  }

  @Override public void setScreenplayVisible(boolean visible) {
    mRowScreenplay.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setScreenplay(String screenplay) {
    mScreenplay.setText(screenplay);
  }

  @Override public void setLengthVisible(boolean visible) {
    mRowLength.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setLength(String length) {
    mLength.setText(length);
  }

  @Override public void setYearVisible(boolean visible) {
    mRowYear.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setYear(String year) {
    mYear.setText(year);
  }

  @Override public void setReleaseDateVisible(boolean visible) {
    mRowReleaseDate.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setReleaseDate(String releaseDate) {
    mReleaseDate.setText(releaseDate);
  }

  @Override public void setDvdReleaseDateVisible(boolean visible) {
    mRowDvdReleaseDate.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setDvdReleaseDate(String releaseDate) {
    mReleaseDateDvd.setText(releaseDate);
  }

  @Override public void setRatingsVisible(boolean visible) {
    mRowRatings.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * The order matters: content must be set before binding so the ids exist, listeners need the
   * bound fields, and injection must come before setMovie because presenter is null until then.
   * The movie extra is passed on as is, even when absent.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tv_series);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // Clears the toolbar title; the titles are shown in the content views instead.
      actionBar.setTitle(null);
    }

    mPlayButton.setOnClickListener(this::onPlayClicked);
    mFavoritesButton.setOnClickListener(this::onFavoritesClicked);

    final Movie movie = getIntent().getParcelableExtra("mobi.renneria.tv_show");

    Log.d("TvSeriesActivity", "Injecting presenter");
    ((ZonaApplication) getApplication()).getAppComponent().injectTvSeriesActivity(this);
    presenter.setMovie(movie);
  }

  /**
   * Mirrors onResume: the presenter's work is cancelled and the activity detached each time it
   * leaves the foreground.
   */
  @Override protected void onPause() {
    super.onPause();
    presenter.cancel();
    presenter.detach();
  }

  /**
   * attach runs before load so results from load have a view to call; load runs on every resume,
   * so returning to the screen reloads it.
   */
  @Override protected void onResume() {
    super.onResume();
    presenter.attach(this);
    presenter.load();
  }
}
