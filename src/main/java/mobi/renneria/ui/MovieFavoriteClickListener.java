/*
 * Sends each click on the view it is attached to on to MovieActivity.onFavoriteClicked, together
 * with that view; instances are built only via create.
 */
package mobi.renneria.ui;

import android.view.View;

final class MovieFavoriteClickListener implements View.OnClickListener {
  private final MovieActivity activity;

  private MovieFavoriteClickListener(MovieActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onFavoriteClicked(view);
  }

  public static View.OnClickListener create(MovieActivity activity) {
    return new MovieFavoriteClickListener(activity);
  }
}
