/*
 * RxJava callback bound to one PlayerFragmentNew that passes each value it receives to the
 * fragment's showVideoUnavailable.
 */
package mobi.renneria.ui.fragments;

import rx.functions.Action1;

final class PlayerErrorAction
implements Action1 {
    private final PlayerFragmentNew fragment;

    private PlayerErrorAction(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static Action1 create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerErrorAction(playerFragmentNew);
    }

    @Override
    public void call(Object object) {
        // The raw Action1 hands over an Object, so it is cast; a non-Throwable value throws
        // ClassCastException here.
        this.fragment.showVideoUnavailable((Throwable)object);
    }
}
