/*
 * Passes each click on the attached view to TvSeriesActivity.onPlayClicked, along with that view;
 * the private constructor leaves create as the only factory.
 */
package mobi.renneria.ui;

import android.view.View;

final class TvSeriesPlayClickListener implements View.OnClickListener {
  private final TvSeriesActivity activity;

  private TvSeriesPlayClickListener(TvSeriesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onPlayClicked(view);
  }

  public static View.OnClickListener create(TvSeriesActivity activity) {
    return new TvSeriesPlayClickListener(activity);
  }
}
