/*
 * Passes each click on the attached view to MovieActivity.onPlayClicked, together with the clicked
 * view; the constructor is private, so use create.
 */
package mobi.renneria.ui;

import android.view.View;

final class MoviePlayClickListener implements View.OnClickListener {
  private final MovieActivity activity;

  private MoviePlayClickListener(MovieActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onPlayClicked(view);
  }

  public static View.OnClickListener create(MovieActivity activity) {
    return new MoviePlayClickListener(activity);
  }
}
