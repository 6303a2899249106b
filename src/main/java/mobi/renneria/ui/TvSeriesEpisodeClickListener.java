/*
 * Binds one Episode to a click handler, so a click calls TvSeriesActivity.onEpisodeClicked with
 * that episode and the clicked view.
 */
package mobi.renneria.ui;

import android.view.View;

import mobi.renneria.model.Episode;

final class TvSeriesEpisodeClickListener implements View.OnClickListener {
  private final TvSeriesActivity activity;
  /**
   * Captured at creation; a separate listener is needed for each episode view.
   */
  private final Episode episode;

  private TvSeriesEpisodeClickListener(TvSeriesActivity activity, Episode episode) {
    this.activity = activity;
    this.episode = episode;
  }

  @Override
  public void onClick(View view) {
    activity.onEpisodeClicked(episode, view);
  }

  public static View.OnClickListener create(TvSeriesActivity activity, Episode episode) {
    return new TvSeriesEpisodeClickListener(activity, episode);
  }
}
