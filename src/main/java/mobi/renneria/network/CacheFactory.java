package mobi.renneria.network;

import android.content.Context;

import okhttp3.Cache;

public final class CacheFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<Context> contextProvider;

    /**
     * Asserts run only with assertions enabled. Otherwise a null argument fails later, when get
     * calls into it.
     */
    public CacheFactory(ApiModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call fetches the context from its provider and runs provideCache again.
     */
    public Cache get() {
        return a.a.b_2.a(
                this.module.provideCache(this.contextProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<Cache> create(ApiModule module, b.a.a_2<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }
}
