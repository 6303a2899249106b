/*
 * Dagger members injector for PlayerFragmentNew with a single dependency. Each injectMembers call
 * asks the VideoRepository provider for an instance and stores it in the fragment's videoService
 * field.
 */
package mobi.renneria.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import mobi.renneria.repository.VideoRepository;

public final class PlayerFragment_MembersInjector
implements MembersInjector<PlayerFragmentNew> {
    private final Provider<VideoRepository> repositoryProvider;

    public PlayerFragment_MembersInjector(Provider<VideoRepository> repositoryProvider) {
        assert (repositoryProvider != null);
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PlayerFragmentNew> create(Provider<VideoRepository> repositoryProvider) {
        return new PlayerFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(PlayerFragmentNew playerFragmentNew) {
        // A null fragment is rejected with an explicit NullPointerException before the repository
        // provider is called.
        if (playerFragmentNew == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        playerFragmentNew.videoService = this.repositoryProvider.get();
    }
}
