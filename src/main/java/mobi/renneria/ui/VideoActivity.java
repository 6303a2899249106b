/*
 * Hosts a full-screen player fragment in a container and hides or shows the action bar and the
 * system bars together. Each toggle from the fragment flips controlsVisible and changes one side
 * at once. Hiding drops the action bar immediately and posts the system-UI hide after 300 ms.
 * Showing restores the system bars immediately and posts the action-bar show after 300 ms. The
 * runnables share one Handler, and each direction cancels the other's pending step, so a quickly
 * reversed toggle does not finish the earlier change.
 */
package mobi.renneria.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import mobi.renneria.R;
import mobi.renneria.ui.fragments.PlayerFragmentNew;

public class VideoActivity extends AppCompatActivity
        implements PlayerFragmentNew.PlayerFragmentListener {
    @Bind(R.id.content_container)
    FrameLayout mContent;

    /**
     * Stays 0 when the launching intent lacks the link extra.
     */
    private long linkId;

    /**
     * Delay between the action bar change and the system UI visibility change.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * A Handler created without a Looper argument binds to the creating thread's Looper, here the
     * main thread, so every posted runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Delayed removal of status and navigation bar
            mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private final Runnable showActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
    };
    /**
     * Records the last requested state rather than what is on screen: it flips at once, while half
     * of each change is still pending.
     */
    private boolean controlsVisible;
    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * Each touch restarts a 3000 ms countdown to hideControls; returning false leaves the event
     * unconsumed, so the touched view still handles it.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            scheduleAutoHide(3000);
            return false;
        }
    };

    /**
     * Removing before posting keeps at most one hide pending. For example, touches at 0 ms and
     * 2000 ms with a delay of 3000 give a single hide at 5000 ms, not one at 3000 ms.
     */
    private void scheduleAutoHide(final int delayTime) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delayTime);
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void hideControls() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        controlsVisible = false;

        // Cancels an action-bar show still pending from a recent showControls, which would
        // otherwise bring back the bar just hidden.
        handler.removeCallbacks(showActionBarRunnable);
        handler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint("InlinedApi")
    private void showControls() {
        // Keeps the layout flags, so content stays laid out behind the bars, but drops the hide
        // and immersive flags, which brings the system bars back.
        mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;

        // Drops a system-UI hide still pending from a recent hideControls, which would otherwise
        // hide the bars just restored.
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showActionBarRunnable, UI_ANIMATION_DELAY);
    }

    @Override
    public void onControlsToggled() {
        toggleControls();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 18 the screen is locked to landscape; from API 18 on, the orientation is left
        // as declared elsewhere.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Starts in the visible state, so the first onControlsToggled call hides the controls.
        controlsVisible = true;

        linkId = getIntent().getLongExtra("zona.mobi.link_id", 0);
        // A recreated activity gets its retained player fragment back from the saved state.
        if (savedInstanceState == null) {
            final PlayerFragmentNew pfn = PlayerFragmentNew.newInstance(linkId);
            // Tagged "player" so the fragment manager can find the fragment by that tag later.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, pfn, "player")
                            .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
