package mobi.renneria.network;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<Cache> cacheProvider;

    /**
     * Created in initialize after the cache provider, which it needs.
     */
    public OkHttpClientFactory(ApiModule module, b.a.a_2<Cache> cacheProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call builds a new client with fresh interceptors around the cache from cacheProvider.
     */
    public OkHttpClient get() {
        return a.a.b_2.a(
                this.module.provideOkHttpClient(cacheProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<OkHttpClient> create(ApiModule module, b.a.a_2<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, cacheProvider);
    }
}
