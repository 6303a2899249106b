package mobi.renneria.ui.fragments;

import d.c.b_2;

import mobi.renneria.model.Video;

/**
 * Casts its argument to Video and hands it to loadVideo; any other type throws ClassCastException.
 */
final class PlayerVideoAction
implements b_2 {
    private final PlayerFragmentNew fragment;

    private PlayerVideoAction(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static b_2 create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerVideoAction(playerFragmentNew);
    }

    @Override
    public void call(Object object) {
        this.fragment.loadVideo((Video)object);
    }
}
