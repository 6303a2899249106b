/*
 * Routes each click on the attached view to PlayerFragmentNew.onPlayPauseClick, passing the
 * clicked view through. The target fragment is bound once by create and never changes.
 */
package mobi.renneria.ui.fragments;

import android.view.View;

final class PlayerControlClickListener
implements View.OnClickListener {
    private final PlayerFragmentNew fragment;

    private PlayerControlClickListener(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static View.OnClickListener create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerControlClickListener(playerFragmentNew);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onPlayPauseClick(view);
    }
}
