package mobi.renneria.network;

import okhttp3.OkHttpClient;

public final class ZonaServiceFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<OkHttpClient> okHttpClientProvider;

    private final b.a.a_2<ApiUrl> apiUrlProvider;

    /**
     * Both providers must be assigned before this factory is created; the asserts run only when
     * enabled.
     */
    public ZonaServiceFactory(
            ApiModule module,
            b.a.a_2<OkHttpClient> okHttpClientProvider,
            b.a.a_2<ApiUrl> apiUrlProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert apiUrlProvider != null;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public ZonaService get() {
        return a.a.b_2.a(
                this.module.provideZonaService(okHttpClientProvider.a(), apiUrlProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<ZonaService> create(
            ApiModule module,
            b.a.a_2<OkHttpClient> okHttpClientProvider,
            b.a.a_2<ApiUrl> apiUrlProvider) {
        return new ZonaServiceFactory(module, okHttpClientProvider, apiUrlProvider);
    }
}
