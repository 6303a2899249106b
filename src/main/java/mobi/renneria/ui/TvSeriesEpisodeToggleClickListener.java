/*
 * Bundles an Episode and its ToggleImageButton with the activity, so a click calls
 * TvSeriesActivity.onWatchedClicked with the episode, that button and the clicked view.
 */
package mobi.renneria.ui;

import android.view.View;

import mobi.renneria.model.Episode;
import mobi.renneria.ui.hacks.ToggleImageButton;

final class TvSeriesEpisodeToggleClickListener implements View.OnClickListener {
  private final TvSeriesActivity activity;
  private final Episode episode;
  /**
   * Held separately from the clicked view, so the handler gets this button even when the listener
   * is attached to a different view.
   */
  private final ToggleImageButton toggleButton;

  private TvSeriesEpisodeToggleClickListener(TvSeriesActivity activity, Episode episode,
      ToggleImageButton toggleButton) {
    this.activity = activity;
    this.episode = episode;
    this.toggleButton = toggleButton;
  }

  @Override
  public void onClick(View view) {
    activity.onWatchedClicked(episode, toggleButton, view);
  }

  public static View.OnClickListener create(TvSeriesActivity activity, Episode episode,
      ToggleImageButton toggleButton) {
    return new TvSeriesEpisodeToggleClickListener(activity, episode, toggleButton);
  }
}
