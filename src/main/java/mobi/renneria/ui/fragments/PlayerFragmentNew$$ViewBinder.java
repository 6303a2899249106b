/*
 * Fills the player fragment's view fields from its inflated layout, and clears them again. The
 * fragment calls bind after inflating and unbind when its view is torn down.
 */
package mobi.renneria.ui.fragments;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class PlayerFragmentNew$$ViewBinder<T extends mobi.renneria.ui.fragments.PlayerFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fetches the view from source and castView converts it to the
   * field's type. The quoted field name goes into the error raised when the view is absent or has
   * another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.surface, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) finder.castView(view, R.id.surface, "field 'mSurfaceView'");
    view = (View) finder.findRequiredView(source, R.id.controls_container, "field 'mControlsContainer'");
    target.mControlsContainer = (LinearLayout) finder.castView(view, R.id.controls_container, "field 'mControlsContainer'");
    view = (View) finder.findRequiredView(source, R.id.player_controls, "field 'mPlayerControls'");
    target.mPlayerControls = (LinearLayout) finder.castView(view, R.id.player_controls, "field 'mPlayerControls'");
    view = (View) finder.findRequiredView(source, R.id.play_pause_button, "field 'mPlayPauseButton'");
    target.mPlayPauseButton = (ImageButton) finder.castView(view, R.id.play_pause_button, "field 'mPlayPauseButton'");
    view = (View) finder.findRequiredView(source, R.id.prev_episode_button, "field 'mPrevEpisodeButton'");
    target.mPrevEpisodeButton = (ImageButton) finder.castView(view, R.id.prev_episode_button, "field 'mPrevEpisodeButton'");
    view = (View) finder.findRequiredView(source, R.id.next_episode_button, "field 'mNextEpisodeButton'");
    target.mNextEpisodeButton = (ImageButton) finder.castView(view, R.id.next_episode_button, "field 'mNextEpisodeButton'");
    view = (View) finder.findRequiredView(source, R.id.video_length, "field 'mVideoLengthText'");
    target.mVideoLengthText = (TextView) finder.castView(view, R.id.video_length, "field 'mVideoLengthText'");
    view = (View) finder.findRequiredView(source, R.id.exit_fullscreen_button, "field 'mExitFullscreenButton'");
    target.mExitFullscreenButton = (ImageButton) finder.castView(view, R.id.exit_fullscreen_button, "field 'mExitFullscreenButton'");
    view = (View) finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = (SeekBar) finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    // The progress spinner uses the platform id android.R.id.progress, not an app id, so the
    // layout must declare it under that id.
    view = (View) finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to views of a destroyed layout.
   * Fields must then not be touched until the next bind.
   */
  @Override public void unbind(T target) {
    target.mSurfaceView = null;
    target.mControlsContainer = null;
    target.mPlayerControls = null;
    target.mPlayPauseButton = null;
    target.mPrevEpisodeButton = null;
    target.mNextEpisodeButton = null;
    target.mVideoLengthText = null;
    target.mExitFullscreenButton = null;
    target.mSeekBar = null;
    target.mProgressBar = null;
  }
}
