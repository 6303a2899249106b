/*
 * Forwards each click on its view to the bound PlayerFragmentNew's onControlsTap, with the clicked
 * view as the argument. create hands the instance out as a plain View.OnClickListener.
 */
package mobi.renneria.ui.fragments;

import android.view.View;

final class PlayerSkipClickListener
implements View.OnClickListener {
    private final PlayerFragmentNew fragment;

    private PlayerSkipClickListener(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static View.OnClickListener create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerSkipClickListener(playerFragmentNew);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onControlsTap(view);
    }
}
