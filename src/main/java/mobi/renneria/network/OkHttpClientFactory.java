/*
 * Supplies the OkHttpClient, asking cacheProvider for the Cache first.
 */
package mobi.renneria.network;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    private final Provider<Cache> cacheProvider;

    public OkHttpClientFactory(ApiModule module, Provider<Cache> cacheProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    /**
     * A new client is built on every call here. Reuse across Retrofit and Picasso comes from the
     * ScopedProvider wrapper in AppComponent.
     */
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                this.module.provideOkHttpClient(cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(ApiModule module, Provider<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, cacheProvider);
    }
}
