/*
 * Click listener bound to one PlayerFragmentNew at creation. Every click on the attached view
 * goes, with that view, to the fragment's onExitFullscreenClick.
 */
package mobi.renneria.ui.fragments;

import android.view.View;

final class PlayerOptionsClickListener
implements View.OnClickListener {
    private final PlayerFragmentNew fragment;

    private PlayerOptionsClickListener(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static View.OnClickListener create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerOptionsClickListener(playerFragmentNew);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onExitFullscreenClick(view);
    }
}
