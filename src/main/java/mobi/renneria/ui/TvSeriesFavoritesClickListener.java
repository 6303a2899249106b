/*
 * Forwards each click on the attached view to TvSeriesActivity.onFavoritesClicked, passing the
 * clicked view; instances are made only through create.
 */
package mobi.renneria.ui;

import android.view.View;

final class TvSeriesFavoritesClickListener implements View.OnClickListener {
  private final TvSeriesActivity activity;

  private TvSeriesFavoritesClickListener(TvSeriesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onFavoritesClicked(view);
  }

  public static View.OnClickListener create(TvSeriesActivity activity) {
    return new TvSeriesFavoritesClickListener(activity);
  }
}
