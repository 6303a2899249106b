/*
 * RxJava Action1 bound to one PlayerFragmentNew that passes each emitted value to the fragment's
 * loadVideo.
 */
package mobi.renneria.ui.fragments;

import rx.functions.Action1;

import mobi.renneria.model.Video;

final class PlayerVideoAction
implements Action1 {
    private final PlayerFragmentNew fragment;

    private PlayerVideoAction(PlayerFragmentNew playerFragmentNew) {
        this.fragment = playerFragmentNew;
    }

    public static Action1 create(PlayerFragmentNew playerFragmentNew) {
        return new PlayerVideoAction(playerFragmentNew);
    }

    @Override
    public void call(Object object) {
        // Values arrive as Object through the raw Action1 and are cast to Video before the call.
        this.fragment.loadVideo((Video)object);
    }
}
