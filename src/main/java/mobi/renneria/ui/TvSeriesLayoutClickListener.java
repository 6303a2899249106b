/*
 * Captures a season's LinearLayout, its position and an ImageView, so a click calls
 * TvSeriesActivity.toggleSeasonEpisodes with them and the clicked view.
 */
package mobi.renneria.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class TvSeriesLayoutClickListener implements View.OnClickListener {
  private final TvSeriesActivity activity;
  private final LinearLayout layout;
  /**
   * Fixed when the listener is created, so one listener is needed per season row; later changes to
   * the row order do not update it.
   */
  private final int position;
  private final ImageView imageView;

  private TvSeriesLayoutClickListener(TvSeriesActivity activity, LinearLayout layout, int position, ImageView imageView) {
    this.activity = activity;
    this.layout = layout;
    this.position = position;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View view) {
    activity.toggleSeasonEpisodes(layout, position, imageView, view);
  }

  public static View.OnClickListener create(TvSeriesActivity activity, LinearLayout layout,
      int position, ImageView imageView) {
    return new TvSeriesLayoutClickListener(activity, layout, position, imageView);
  }
}
