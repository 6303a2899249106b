/*
 * Bridges MediaPlayer info events to PlayerFragmentNew.handleMediaInfo, passing the player and the
 * what and extra codes unchanged.
 */
package mobi.renneria.ui.fragments;

import android.media.MediaPlayer;

final class PlayerInfoListener
implements MediaPlayer.OnInfoListener {
    private final PlayerFragmentNew fragment;

    private PlayerInfoListener(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static MediaPlayer.OnInfoListener create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerInfoListener(playerFragmentNew);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The fragment's boolean is returned as it is; under the MediaPlayer contract, true
        // reports that the info event was handled.
        return this.fragment.handleMediaInfo(mediaPlayer, what, extra);
    }
}
