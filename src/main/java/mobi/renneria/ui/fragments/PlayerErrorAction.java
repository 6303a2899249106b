package mobi.renneria.ui.fragments;

import d.c.b_2;

/**
 * Error callback; the argument must be a Throwable, which is passed to showVideoUnavailable.
 */
final class PlayerErrorAction
implements b_2 {
    private final PlayerFragmentNew fragment;

    private PlayerErrorAction(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static b_2 create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerErrorAction(playerFragmentNew);
    }

    @Override
    public void call(Object object) {
        this.fragment.showVideoUnavailable((Throwable)object);
    }
}
