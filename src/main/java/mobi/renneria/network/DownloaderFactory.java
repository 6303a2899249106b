/*
 * Dagger factory that builds the image downloader by passing the OkHttpClient from its provider to
 * ApiModule.provideDownloader. It keeps only the module and the provider and caches nothing, so
 * every get() call runs the module method again. create is the static way to wire it.
 */
package mobi.renneria.network;

import com.squareup.picasso.Downloader;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloaderFactory implements Factory<Downloader> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Holds the client provider; the assert applies only with assertions enabled.
     */
    public DownloaderFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Each call passes the current OkHttpClient from its provider to provideDownloader, so the image
     * stack uses the API's client.
     */
    public Downloader get() {
        // If provideDownloader returns null, this throws a NullPointerException with the quoted
        // message instead of letting null into the graph.
        return Preconditions.checkNotNull(
                this.module.provideDownloader(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Downloader> create(
            ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new DownloaderFactory(module, okHttpClientProvider);
    }
}
