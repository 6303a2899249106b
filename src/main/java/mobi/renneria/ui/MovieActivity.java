/*
 * Shows one movie's details screen and passes user actions and lifecycle events to an injected
 * presenter, which drives the screen through the SettingsView methods. onCreate inflates the
 * layout, binds the view fields, wires the play and favorite buttons, reads the Movie from the
 * launching Intent, injects dependencies, then gives the movie to the presenter and attaches this
 * view. Each onResume asks the presenter to load, each onPause cancels, and onDestroy detaches.
 * The setters only write text or visibility onto bound views, and the visibility setters use GONE
 * so hidden parts take no space.
 */
package mobi.renneria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.callbacks.SettingsView;
import mobi.renneria.ui.hacks.ToggleImageButton;
import mobi.renneria.ui.presenter.MovieDetailsPresenter;

/**
 * Serves as the SettingsView the presenter writes to; every setter except setFavorite dereferences
 * its view without a check, so they rely on onCreate having bound the views.
 */
public class MovieActivity extends AppCompatActivity implements SettingsView {
    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate; each field's type
     * must match the view class the layout declares for that id.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.preview)
    ImageView mPreview;
    @Bind(android.R.id.progress)
    ProgressBar mVideoLoadProgressBar;
    @Bind(R.id.button_play)
    Button mPlayButton;
    @Bind(R.id.info_container)
    FrameLayout mInfoContainer;
    @Bind(R.id.title_rus)
    TextView mTitleRus;
    @Bind(R.id.button_favorites)
    ToggleImageButton mFavoritesButton;
    @Bind(R.id.rating_icon)
    ImageView mRatingIcon;
    @Bind(R.id.rating)
    TextView mRating;
    @Bind(R.id.rating_kinopoisk_icon)
    ImageView mRatingKinopoiskIcon;
    @Bind(R.id.rating_kinopoisk)
    TextView mRatingKinopoisk;
    @Bind(R.id.rating_imdb_icon)
    ImageView mRatingImdbIcon;
    @Bind(R.id.rating_imdb)
    TextView mRatingImdb;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.year)
    TextView mYear;
    @Bind(R.id.genre)
    TextView mGenre;
    @Bind(R.id.country)
    TextView mCountry;
    @Bind(R.id.director)
    TextView mDirector;
    @Bind(R.id.screenplay)
    TextView mScreenplay;
    @Bind(R.id.length)
    TextView mLength;
    @Bind(R.id.release_date)
    TextView mReleaseDate;
    @Bind(R.id.release_date_dvd)
    TextView mReleaseDateDvd;
    @Bind(R.id.description)
    TextView mDescription;
    @Bind(R.id.row_title)
    TableRow mRowTitle;
    @Bind(R.id.row_country)
    TableRow mRowCountry;
    @Bind(R.id.row_director)
    TableRow mRowDirector;
    @Bind(R.id.row_genre)
    TableRow mRowGenre;
    @Bind(R.id.row_length)
    TableRow mRowLength;
    @Bind(R.id.row_release_date)
    TableRow mRowReleaseDate;
    @Bind(R.id.row_screenplay)
    TableRow mRowScreenplay;
    @Bind(R.id.row_year)
    TableRow mRowYear;
    @Bind(R.id.row_ratings)
    TableRow mRowRatings;
    @Bind(R.id.row_dvd_release_date)
    TableRow mRowDvdReleaseDate;
    /**
     * Supplied by the application's component in onCreate and null until injectMovieActivity runs,
     * so no presenter call may come before that point.
     */
    @Inject
    MovieDetailsPresenter presenter;
    /**
     * Used only by setPreview to load the preview image.
     */
    @Inject
    Picasso imageLoader;

    /**
     * The click handlers keep no state of their own and forward straight to the presenter; the
     * View parameter is unused and exists only to fit the OnClickListener shape.
     */
    void onFavoriteClicked(View v) {
        presenter.toggleFavorite();
    }

    void onPlayClicked(View v) {
        presenter.play();
    }

    @Override
    public void reset() {
        // Returns the play area to its idle look, with the button shown and the progress bar taken
        // out of the layout.
        mPlayButton.setVisibility(View.VISIBLE);
        mVideoLoadProgressBar.setVisibility(View.GONE);
    }

    /**
     * Opens VideoActivity with the given id in its extras. Any reader of that extra must use the
     * same key string.
     */
    @Override
    public void playVideo(long id) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("zona.mobi.link_id", id);

        startActivity(intent);
    }

    @Override
    public void showMessage(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setFavorite(boolean data) {
        // Skips the update when the button field is null, for example after the binder's unbind
        // has cleared it.
        if (mFavoritesButton != null) {
            mFavoritesButton.setChecked(data);
        }
    }

    @Override
    public void setPreview(String url) {
        // Loads the image asynchronously into mPreview, with the bundled placeholder shown while
        // loading and again if the load fails.
        imageLoader.load(url)
                .placeholder(R.raw.placeholder)
                .error(R.raw.placeholder)
                .into(mPreview);
    }

    @Override
    public void setRatingVisible(boolean data) {
        // GONE rather than INVISIBLE, so a hidden rating also gives up its space, and the icon and
        // the value change together.
        int visibility = data ? View.VISIBLE : View.GONE;
        mRatingIcon.setVisibility(visibility);
        mRating.setVisibility(visibility);
    }

    @Override
    public void setTitleRus(String data) {
        mTitleRus.setText(data);
    }

    @Override
    public void setKinopoiskRatingVisible(boolean data) {
        int visibility = data ? View.VISIBLE : View.GONE;
        mRatingKinopoiskIcon.setVisibility(visibility);
        mRatingKinopoisk.setVisibility(visibility);
    }

    @Override
    public void setRating(String data) {
        mRating.setText(data);
    }

    @Override
    public void setImdbRatingVisible(boolean data) {
        int visibility = data ? View.VISIBLE : View.GONE;
        mRatingImdbIcon.setVisibility(visibility);
        mRatingImdb.setVisibility(visibility);
    }

    @Override
    public void setKinopoiskRating(String data) {
        mRatingKinopoisk.setText(data);
    }

    @Override
    public void setTitleRowVisible(boolean data) {
        // Hides the whole table row, label included, rather than just the value text.
        mRowTitle.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImdbRating(String data) {
        mRatingImdb.setText(data);
    }

    @Override
    public void setGenreRowVisible(boolean data) {
        mRowGenre.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMovieTitle(String data) {
        mTitle.setText(data);
    }

    @Override
    public void setCountryRowVisible(boolean data) {
        mRowCountry.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGenre(String data) {
        mGenre.setText(data);
    }

    @Override
    public void setDirectorRowVisible(boolean data) {
        mRowDirector.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCountry(String data) {
        mCountry.setText(data);
    }

    @Override
    public void setScreenplayRowVisible(boolean data) {
        mRowScreenplay.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDirector(String data) {
        mDirector.setText(data);
    }

    @Override
    public void setLengthRowVisible(boolean data) {
        mRowLength.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScreenplay(String data) {
        mScreenplay.setText(data);
    }

    @Override
    public void setYearRowVisible(boolean data) {
        mRowYear.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLength(String data) {
        mLength.setText(data);
    }

    @Override
    public void setReleaseDateRowVisible(boolean data) {
        mRowReleaseDate.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setYear(String data) {
        mYear.setText(data);
    }

    @Override
    public void setDvdReleaseDateRowVisible(boolean data) {
        mRowDvdReleaseDate.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReleaseDate(String data) {
        mReleaseDate.setText(data);
    }

    @Override
    public void setRatingsRowVisible(boolean data) {
        mRowRatings.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDvdReleaseDate(String data) {
        mReleaseDateDvd.setText(data);
    }

    @Override
    public void setDescription(String data) {
        mDescription.setText(data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, because bind looks up every id in the
        // content view.
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow and the blank title are applied
        // only when the toolbar actually became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        mPlayButton.setOnClickListener(this::onPlayClicked);
        mFavoritesButton.setOnClickListener(this::onFavoriteClicked);

        // getParcelableExtra returns null when the Intent carries no movie under this key, and
        // that null goes to the presenter unchecked, so the sender must use this exact key string.
        Movie movie = getIntent().getParcelableExtra("mobi.renneria.movie");

        ZonaApplication app = (ZonaApplication) getApplication();
        // Injection fills presenter and imageLoader, so it must come before the two presenter
        // calls below.
        app.getAppComponent().injectMovieActivity(this);

        presenter.setMovie(movie);
        // setMovie comes before attach, so the presenter already holds its movie by the time it
        // receives the view.
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels presenter work each time the screen leaves the foreground, and onResume's load
        // starts it again, so loading repeats on every return and not only at creation.
        presenter.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume always follows onCreate, so the first load runs only after the movie has been
        // set and the view attached.
        presenter.load();
    }
}
