package mobi.renneria.network;

import com.b.a.j;

import okhttp3.OkHttpClient;

public final class IonFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<OkHttpClient> okHttpClientProvider;

    /**
     * Holds the client provider; the assert applies only with assertions enabled.
     */
    public IonFactory(ApiModule module, b.a.a_2<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call passes the current OkHttpClient from its provider to provideIon, so the image
     * stack uses the API's client.
     */
    public j get() {
        return a.a.b_2.a(
                this.module.provideIon(okHttpClientProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<j> create(
            ApiModule module, b.a.a_2<OkHttpClient> okHttpClientProvider) {
        return new IonFactory(module, okHttpClientProvider);
    }
}
