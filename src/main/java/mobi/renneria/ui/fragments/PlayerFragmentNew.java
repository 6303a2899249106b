/*
 * Plays a single video full screen with a MediaPlayer, an overlay of controls and a seek bar. On
 * the first onResume it creates the player, injects the repository and fetches the video by link
 * id. loadVideo then sets the data source and prepares it asynchronously, and onPrepared seeks to
 * the saved position and starts playback. While the fragment is resumed, a one-thread scheduler
 * computes progress and remaining time off the UI thread and posts refreshUiTask to the handler to
 * draw them. The instance is retained, so the player outlives view recreation; onDestroy records
 * completion, saves the position to SharedPreferences and releases the player.
 */
package mobi.renneria.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.repository.VideoRepository;
import mobi.renneria.model.Video;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.analytics.DrawableUtils;
import mobi.renneria.ui.analytics.FlurryAnalyticsTracker;
import mobi.renneria.ui.analytics.FormatUtils;
import mobi.renneria.ui.analytics.PlaybackErrorListener;

public class PlayerFragmentNew extends Fragment
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "PlayerFragmentNew";
    private static final String EXTRA_LINK_ID = "link_id";
    private PlayerFragmentListener listener;
    private MediaPlayer mediaPlayer;
    private boolean controlsVisible;
    private Drawable playIcon;
    private Drawable pauseIcon;
    /**
     * Seek bar position on a 0 to 1000 scale. It is written by updateProgressTask on the scheduler
     * thread and read by refreshUiTask on the handler's thread.
     */
    private int progress;
    private String remainingTimeText;
    private ScheduledExecutorService progressExecutor;
    private Handler handler = new Handler();
    /**
     * Target in milliseconds for the next seek. It is set on touch start and by user drags, and
     * used when the touch is released.
     */
    private long seekPosition;
    private AnalyticsTracker playbackTracker;
    /**
     * Start position in milliseconds, read from preferences in loadVideo and applied in
     * onPrepared.
     */
    private int savedPosition;
    /**
     * Used both as the id passed to the repository and, as a string, as the preferences key for
     * the saved position.
     */
    private long mobiLinkId;

    @Bind(R.id.surface)SurfaceView mSurfaceView;
    @Bind(R.id.controls_container)LinearLayout mControlsContainer;
    @Bind(R.id.player_controls)LinearLayout mPlayerControls;
    @Bind(R.id.play_pause_button)ImageButton mPlayPauseButton;
    @Bind(R.id.prev_episode_button)ImageButton mPrevEpisodeButton;
    @Bind(R.id.next_episode_button)ImageButton mNextEpisodeButton;
    @Bind(R.id.video_length)TextView mVideoLengthText;
    @Bind(R.id.exit_fullscreen_button)ImageButton mExitFullscreenButton;
    @Bind(R.id.seek_bar)SeekBar mSeekBar;
    @Bind(android.R.id.progress)ProgressBar mProgressBar;

    /**
     * Posted with a 300 ms delay by toggleControls; the flag changes only when this runs.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override public void run() {
            controlsVisible = false;
            mPlayerControls.setVisibility(View.GONE);
        }
    };
    private Runnable showControlsTask = new Runnable() {
        @Override public void run() {
            controlsVisible = true;
            mPlayerControls.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Runs on the scheduler thread every second, and does nothing while the player is missing or
     * paused.
     */
    private Runnable updateProgressTask = new Runnable() {
        @Override public void run() {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            int duration = mediaPlayer.getDuration();
            int playbackPosition = mediaPlayer.getCurrentPosition();
            // The multiply is done in long because a long video overflows int: 3 hours is
            // 10,800,000 ms, and times 1000 that is past the int range. Example: at 30,000 ms of
            // 120,000 ms this gives 250, a quarter of the seek bar's max of 1000.
            progress = (int) (playbackPosition * 1000L / duration);
            int remainingTimeInMilliseconds = duration - playbackPosition;
            // Example: 3,725,000 ms left is 3725 s, so 1 hour, 2 minutes and 5 seconds, shown as
            // "−1:02:05". 125,000 ms left gives 0 hours and is shown as "−02:05".
            int seconds = (remainingTimeInMilliseconds / 1000) % 60;
            int minutes = ((remainingTimeInMilliseconds / 1000) / 60) % 60;
            int hours = remainingTimeInMilliseconds / 1000 / 3600;
            if (hours > 0) {
                remainingTimeText = String.format("−%1d:%02d:%02d", hours, minutes, seconds);
            } else {
                remainingTimeText = String.format("−%02d:%02d", minutes, seconds);
            }
            // Views may only be changed on the handler's thread, so the computed values are handed
            // over rather than applied here.
            handler.post(refreshUiTask);
        }
    };
    private Runnable refreshUiTask = new Runnable() {
        @Override public void run() {
            Log.d(TAG, "setting progress to " + progress);
            mSeekBar.setProgress(progress);
            mVideoLengthText.setText(remainingTimeText);
        }
    };

    /**
     * The icon is refreshed after pause or start so that isPlaying already reports the new state.
     */
    final void onPlayPauseClick(View v) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updatePlayPauseIcon();
        } else {
            mediaPlayer.start();
            updatePlayPauseIcon();
        }
    }

    @Inject
    VideoRepository videoService;

    void onControlsTap(View v) {
        toggleControls();
    }

    void onExitFullscreenClick(View v) {
        getActivity().finish();
    }

    /**
     * The surface may appear before or after the player exists; if it comes later, the player
     * simply has no display until a surface is created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Detaches the display so the player does not keep drawing into a surface that is going away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * The link id goes into the arguments so that onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static PlayerFragmentNew newInstance(long mobiLinkId) {
        PlayerFragmentNew fragment = new PlayerFragmentNew();
        Bundle args = new Bundle();
        args.putLong(EXTRA_LINK_ID, mobiLinkId);
        fragment.setArguments(args);
        Log.d("PlayerFragmentNew", "newInstance() called with: " + "mobiLinkId = [" + mobiLinkId + "]");
        return fragment;
    }

    private void updatePlayPauseIcon() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mPlayPauseButton.setImageDrawable(pauseIcon);
            } else {
                mPlayPauseButton.setImageDrawable(playIcon);
            }
        }
    }

    /**
     * The null check stops repeated resumes from starting a second scheduler. The first run is
     * immediate, and later runs begin one second after the previous one ends.
     */
    private void startProgressUpdates() {
        if (progressExecutor == null) {
            progressExecutor = Executors.newScheduledThreadPool(1);
            progressExecutor.scheduleWithFixedDelay(updateProgressTask, 0L, 1L, TimeUnit.SECONDS);
        }
    }

    /**
     * Shutdown lets a run already in progress finish. Nulling the field lets the next onResume
     * create a fresh scheduler.
     */
    private void stopProgressUpdates() {
        progressExecutor.shutdown();
        progressExecutor = null;
    }

    /**
     * The listener is told first, then the opposite pending task is cancelled and this one posted
     * with a 300 ms delay. controlsVisible flips only when the task runs, so two taps within 300
     * ms both take the same branch.
     */
    private void toggleControls() {
        listener.onControlsToggled();
        if (controlsVisible) {
            Log.d(TAG, "hiding controls");
            handler.removeCallbacks(showControlsTask);
            handler.postDelayed(hideControlsTask, 300L);
        } else {
            Log.d(TAG, "showing controls");
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(showControlsTask, 300L);
        }
    }

    /**
     * The host must implement PlayerFragmentListener or attaching fails with a RuntimeException.
     * The play and pause icons are loaded once here.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayerFragmentListener) {
            this.listener = (PlayerFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PlayerFragmentListener");
        }
        pauseIcon = DrawableUtils.getDrawable(getActivity(), R.drawable.ic_pause);
        playIcon = DrawableUtils.getDrawable(getActivity(), R.drawable.ic_play);
    }

    /**
     * Retaining the instance keeps the player, the flags and the link id across configuration
     * changes. Without arguments mobiLinkId stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            mobiLinkId = getArguments().getLong(EXTRA_LINK_ID);
        }
        playbackTracker = new FlurryAnalyticsTracker();
    }

    /**
     * The controls start INVISIBLE until startPlayback shows them. The seek bar max of 1000
     * matches the scale of progress and of onProgressChanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_fragment_new, container, false);
        ButterKnife.bind(this, rootView);
        mPlayerControls.setVisibility(View.INVISIBLE);
        mPlayPauseButton.setOnClickListener(this::onPlayPauseClick);
        mExitFullscreenButton.setOnClickListener(this::onExitFullscreenClick);
        mControlsContainer.setOnClickListener(this::onControlsTap);
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(this);
        return rootView;
    }

    /**
     * Completion is tracked and the position saved while the player still answers queries, and
     * only then is it released and nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        trackCompletion();
        if (mediaPlayer != null) {
            saveVideoPosition();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending control and progress tasks touch the views, so they go before the unbind.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Stops the progress scheduler; onResume starts a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopProgressUpdates();
    }

    /**
     * Called once asynchronous preparation ends; playback starts at the position restored in
     * loadVideo.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        startPlayback(savedPosition);
    }

    /**
     * Only user drags set a target, so the progress updates from refreshUiTask do not cause seeks.
     * Example: at progress 500 of a 600,000 ms video the target is 300,000 ms. The seek itself
     * waits for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaPlayer != null && fromUser) {
            seekPosition = (long) mediaPlayer.getDuration() * progress / 1000L;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is created and given its video only once per retained instance, and later
        // resumes reuse it; views made anew after a rotation show its state.
        if (mediaPlayer == null) {
            initMediaPlayer();
            ((ZonaApplication) (getActivity().getApplication())).getAppComponent().injectPlayerFragment(this);
            // The result goes to loadVideo, and a failure goes to showVideoUnavailable.
            videoService.getVideo(mobiLinkId)
                    .subscribe(this::loadVideo, this::showVideoUnavailable);
        } else {
            // The player already exists, so the fresh views are brought in line with it: icon,
            // hidden spinner and the last controls visibility.
            updatePlayPauseIcon();
            mProgressBar.setVisibility(View.GONE);
            mPlayerControls.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        }
        // Registered on each resume so that a newly created surface view also attaches the
        // player's display.
        mSurfaceView.getHolder().addCallback(this);
        startProgressUpdates();
    }

    /**
     * Hides the spinner shown by onStopTrackingTouch once the player finishes seeking.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A release without a drag seeks to where playback already is.
        seekPosition = mediaPlayer.getCurrentPosition();
    }

    /**
     * The spinner stays up until onSeekComplete. The int cast is safe because seekPosition comes
     * from int positions.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mProgressBar.setVisibility(View.VISIBLE);
        mediaPlayer.seekTo((int) seekPosition);
    }

    /**
     * Shows the spinner while the player buffers and hides it when buffering ends. Other info
     * codes are ignored, and false is always returned.
     */
    final boolean handleMediaInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mProgressBar.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * All listeners are attached before any data source is set, and the screen is kept on during
     * playback. Errors go to a PlaybackErrorListener with its own tracker.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(new PlaybackErrorListener(new FlurryAnalyticsTracker()));
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this::handleMediaInfo);
    }

    /**
     * Stored in the "videos" preferences under the link id as a string, which is the same key
     * loadVideo reads. apply writes to disk asynchronously.
     */
    private void saveVideoPosition() {
        int playbackPosition = mediaPlayer.getCurrentPosition();
        SharedPreferences prefs = getActivity().getSharedPreferences("videos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.valueOf(mobiLinkId), playbackPosition);
        editor.apply();
    }

    /**
     * Seeks before starting so playback begins at startTime, then shows the surface and controls
     * and marks them visible for toggleControls.
     */
    private void startPlayback(int startTime) {
        mediaPlayer.seekTo(startTime);
        mediaPlayer.start();
        playbackTracker.trackEvent(13);
        updatePlayPauseIcon();
        mProgressBar.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.VISIBLE);
        mPlayerControls.setVisibility(View.VISIBLE);
        controlsVisible = true;
    }

    /**
     * Computes the percentage watched; the zero check avoids dividing by an unknown duration.
     * Example: 5,400,000 ms of 6,000,000 ms is 90, so the event is recorded.
     */
    private void trackCompletion() {
        if(mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            if (duration != 0) {
                int position = mediaPlayer.getCurrentPosition();
                int progress = (int) ((position * 100) / duration);
                if (progress >= 90) {
                    playbackTracker.trackEvent(7);
                }
            }
        }
    }

    /**
     * Shows a long toast; the error itself is not shown or logged.
     */
    void showVideoUnavailable(Throwable error) {
        Toast.makeText(getActivity(), R.string.message_video_unavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * Prefers the low-quality URL, falls back to the main URL, and returns null when both are null
     * or empty.
     */
    private String getVideoUrl(Video video) {
        Log.i(TAG, "video: " + video);
        if (!FormatUtils.isNullOrEmpty(video.getLqUrl())) {
            return video.getLqUrl();
        } else if (!FormatUtils.isNullOrEmpty(video.getUrl())) {
            return video.getUrl();
        } else {
            return null;
        }
    }

    /**
     * Reads the saved position with a default of 0 and prepares asynchronously, with onPrepared as
     * the continuation. An IOException from setDataSource is only printed.
     */
    void loadVideo(Video video) {
        savedPosition = getActivity().getSharedPreferences("videos", Context.MODE_PRIVATE)
                .getInt(String.valueOf(mobiLinkId), 0);
        Log.d(TAG, "Restored saved video position: " + savedPosition + " for mobiLinkId: " + mobiLinkId);
        try {
            mediaPlayer.setDataSource(getVideoUrl(video));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
    }

    /**
     * Implemented by the host activity, and called on every tap that toggles the controls.
     */
    public interface PlayerFragmentListener {
        void onControlsToggled();
    }
}
