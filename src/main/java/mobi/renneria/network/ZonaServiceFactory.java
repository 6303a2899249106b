/*
 * Supplies ZonaService from the shared client and the ApiUrl.
 */
package mobi.renneria.network;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZonaServiceFactory implements Factory<ZonaService> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<ApiUrl> apiUrlProvider;

    public ZonaServiceFactory(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<ApiUrl> apiUrlProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert apiUrlProvider != null;
        this.apiUrlProvider = apiUrlProvider;
    }

    /**
     * Every call builds a new Retrofit and logs provideZonaService; AppComponent's ScopedProvider
     * wrapper limits that to the first get(). Both providers are asked before the module runs, so
     * the client and its cache exist by then.
     */
    public ZonaService get() {
        return Preconditions.checkNotNull(
                this.module.provideZonaService(okHttpClientProvider.get(), apiUrlProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZonaService> create(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<ApiUrl> apiUrlProvider) {
        return new ZonaServiceFactory(module, okHttpClientProvider, apiUrlProvider);
    }
}
