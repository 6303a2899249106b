/*
 * Fills the fields of a TvSeriesActivity (or a subclass, through the generic bound) with the views
 * of its layout, and clears them again. bind looks up each view by resource id in the given source
 * and casts it to the field's declared type; unbind sets the same fields back to null. Every id
 * listed here must exist in the content already set on the source, which is why the activity calls
 * setContentView before ButterKnife.bind.
 */
package mobi.renneria.ui;

import android.view.View;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class TvSeriesActivity$$ViewBinder<T extends mobi.renneria.ui.TvSeriesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched in source, which is the activity itself when bound from
   * onCreate. Each pair of lines reuses the single local view: first the view is found, then it is
   * cast into the matching field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException when no view with this id exists in source;
    // the quoted field text only serves to name the field in that error.
    view = finder.findRequiredView(source, R.id.root_scroll, "field 'mRootScroll'");
    // castView's result type is inferred from the field being assigned, so a layout element of the
    // wrong class fails here with an error naming the field rather than later at first use.
    target.mRootScroll = finder.castView(view, R.id.root_scroll, "field 'mRootScroll'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // android.R.id.progress is a platform id, not one from the app's R, so the layout has to
    // declare this progress bar with the android id namespace or binding fails.
    view = finder.findRequiredView(source, android.R.id.progress, "field 'mVideoLoadProgressBar'");
    target.mVideoLoadProgressBar = finder.castView(view, android.R.id.progress, "field 'mVideoLoadProgressBar'");
    view = finder.findRequiredView(source, R.id.button_play, "field 'mPlayButton'");
    target.mPlayButton = finder.castView(view, R.id.button_play, "field 'mPlayButton'");
    view = finder.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mPreview = finder.castView(view, R.id.preview, "field 'mPreview'");
    view = finder.findRequiredView(source, R.id.title_rus, "field 'mTitleRus'");
    target.mTitleRus = finder.castView(view, R.id.title_rus, "field 'mTitleRus'");
    view = finder.findRequiredView(source, R.id.button_favorites, "field 'mFavoritesButton'");
    target.mFavoritesButton = finder.castView(view, R.id.button_favorites, "field 'mFavoritesButton'");
    view = finder.findRequiredView(source, R.id.rating_icon, "field 'mRatingIcon'");
    target.mRatingIcon = finder.castView(view, R.id.rating_icon, "field 'mRatingIcon'");
    view = finder.findRequiredView(source, R.id.rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.rating_kinopoisk_icon, "field 'mRatingKinopoiskIcon'");
    target.mRatingKinopoiskIcon = finder.castView(view, R.id.rating_kinopoisk_icon, "field 'mRatingKinopoiskIcon'");
    view = finder.findRequiredView(source, R.id.rating_kinopoisk, "field 'mRatingKinopoisk'");
    target.mRatingKinopoisk = finder.castView(view, R.id.rating_kinopoisk, "field 'mRatingKinopoisk'");
    view = finder.findRequiredView(source, R.id.rating_imdb_icon, "field 'mRatingImdbIcon'");
    target.mRatingImdbIcon = finder.castView(view, R.id.rating_imdb_icon, "field 'mRatingImdbIcon'");
    view = finder.findRequiredView(source, R.id.rating_imdb, "field 'mRatingImdb'");
    target.mRatingImdb = finder.castView(view, R.id.rating_imdb, "field 'mRatingImdb'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.year, "field 'mYear'");
    target.mYear = finder.castView(view, R.id.year, "field 'mYear'");
    view = finder.findRequiredView(source, R.id.genre, "field 'mGenre'");
    target.mGenre = finder.castView(view, R.id.genre, "field 'mGenre'");
    view = finder.findRequiredView(source, R.id.country, "field 'mCountry'");
    target.mCountry = finder.castView(view, R.id.country, "field 'mCountry'");
    view = finder.findRequiredView(source, R.id.director, "field 'mDirector'");
    target.mDirector = finder.castView(view, R.id.director, "field 'mDirector'");
    view = finder.findRequiredView(source, R.id.screenplay, "field 'mScreenplay'");
    target.mScreenplay = finder.castView(view, R.id.screenplay, "field 'mScreenplay'");
    view = finder.findRequiredView(source, R.id.length, "field 'mLength'");
    target.mLength = finder.castView(view, R.id.length, "field 'mLength'");
    view = finder.findRequiredView(source, R.id.release_date, "field 'mReleaseDate'");
    target.mReleaseDate = finder.castView(view, R.id.release_date, "field 'mReleaseDate'");
    view = finder.findRequiredView(source, R.id.release_date_dvd, "field 'mReleaseDateDvd'");
    target.mReleaseDateDvd = finder.castView(view, R.id.release_date_dvd, "field 'mReleaseDateDvd'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    // seasons_list is bound as a plain container; the activity fills it at runtime with inflated
    // season rows, so the layout itself needs no children there.
    view = finder.findRequiredView(source, R.id.seasons_list, "field 'mSeasonsList'");
    target.mSeasonsList = finder.castView(view, R.id.seasons_list, "field 'mSeasonsList'");
    // The row_* TableRows are bound apart from their value TextViews so that the activity can hide
    // a whole label-and-value row at once, while the TextViews above only receive text.
    view = finder.findRequiredView(source, R.id.row_title, "field 'mRowTitle'");
    target.mRowTitle = finder.castView(view, R.id.row_title, "field 'mRowTitle'");
    view = finder.findRequiredView(source, R.id.row_country, "field 'mRowCountry'");
    target.mRowCountry = finder.castView(view, R.id.row_country, "field 'mRowCountry'");
    view = finder.findRequiredView(source, R.id.row_director, "field 'mRowDirector'");
    target.mRowDirector = finder.castView(view, R.id.row_director, "field 'mRowDirector'");
    view = finder.findRequiredView(source, R.id.row_genre, "field 'mRowGenre'");
    target.mRowGenre = finder.castView(view, R.id.row_genre, "field 'mRowGenre'");
    view = finder.findRequiredView(source, R.id.row_length, "field 'mRowLength'");
    target.mRowLength = finder.castView(view, R.id.row_length, "field 'mRowLength'");
    view = finder.findRequiredView(source, R.id.row_release_date, "field 'mRowReleaseDate'");
    target.mRowReleaseDate = finder.castView(view, R.id.row_release_date, "field 'mRowReleaseDate'");
    view = finder.findRequiredView(source, R.id.row_screenplay, "field 'mRowScreenplay'");
    target.mRowScreenplay = finder.castView(view, R.id.row_screenplay, "field 'mRowScreenplay'");
    view = finder.findRequiredView(source, R.id.row_year, "field 'mRowYear'");
    target.mRowYear = finder.castView(view, R.id.row_year, "field 'mRowYear'");
    view = finder.findRequiredView(source, R.id.row_ratings, "field 'mRowRatings'");
    target.mRowRatings = finder.castView(view, R.id.row_ratings, "field 'mRowRatings'");
    view = finder.findRequiredView(source, R.id.row_dvd_release_date, "field 'mRowDvdReleaseDate'");
    target.mRowDvdReleaseDate = finder.castView(view, R.id.row_dvd_release_date, "field 'mRowDvdReleaseDate'");
  }

  /**
   * Clears every reference set in bind, in the same order, so the target no longer holds the view
   * hierarchy; after this any access to these fields yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRootScroll = null;
    target.mToolbar = null;
    target.mVideoLoadProgressBar = null;
    target.mPlayButton = null;
    target.mPreview = null;
    target.mTitleRus = null;
    target.mFavoritesButton = null;
    target.mRatingIcon = null;
    target.mRating = null;
    target.mRatingKinopoiskIcon = null;
    target.mRatingKinopoisk = null;
    target.mRatingImdbIcon = null;
    target.mRatingImdb = null;
    target.mTitle = null;
    target.mYear = null;
    target.mGenre = null;
    target.mCountry = null;
    target.mDirector = null;
    target.mScreenplay = null;
    target.mLength = null;
    target.mReleaseDate = null;
    target.mReleaseDateDvd = null;
    target.mDescription = null;
    target.mSeasonsList = null;
    target.mRowTitle = null;
    target.mRowCountry = null;
    target.mRowDirector = null;
    target.mRowGenre = null;
    target.mRowLength = null;
    target.mRowReleaseDate = null;
    target.mRowScreenplay = null;
    target.mRowYear = null;
    target.mRowRatings = null;
    target.mRowDvdReleaseDate = null;
  }
}
