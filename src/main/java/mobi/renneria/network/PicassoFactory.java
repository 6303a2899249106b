/*
 * Dagger factory for Picasso. On each get() it asks its providers for a Context and a Downloader
 * and hands both to ApiModule.providePicasso. Nothing is cached here, so any single-instance
 * behaviour has to come from whatever wraps this factory.
 */
package mobi.renneria.network;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PicassoFactory implements Factory<Picasso> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Downloader> downloaderProvider;

    /**
     * Needs the downloader provider assigned first, which is why DownloaderFactory is created above it in
     * initialize.
     */
    public PicassoFactory(
            ApiModule module, Provider<Context> contextProvider, Provider<Downloader> downloaderProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert downloaderProvider != null;
        this.downloaderProvider = downloaderProvider;
    }

    /**
     * Context and downloader are fetched on each call, and providePicasso runs again each time.
     */
    public Picasso get() {
        // checkNotNull turns a null from providePicasso into a NullPointerException that carries
        // this message.
        return Preconditions.checkNotNull(
                this.module.providePicasso(contextProvider.get(), downloaderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Picasso> create(
            ApiModule module,
            Provider<Context> contextProvider,
            Provider<Downloader> downloaderProvider) {
        // Static counterpart of the constructor that returns the Factory interface type.
        return new PicassoFactory(module, contextProvider, downloaderProvider);
    }
}
