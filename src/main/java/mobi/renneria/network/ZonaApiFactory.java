package mobi.renneria.network;

import android.content.Context;

public final class ZonaApiFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<ZonaService> zonaServiceProvider;

    private final b.a.a_2<Context> contextProvider;

    /**
     * initialize must pass both providers already assigned; a null one surfaces only when get
     * runs.
     */
    public ZonaApiFactory(
            ApiModule module, b.a.a_2<ZonaService> zonaServiceProvider, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert zonaServiceProvider != null;
        this.zonaServiceProvider = zonaServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call asks the module for a new ZonaApiImpl, reading the service and context providers
     * at that moment.
     */
    public ZonaApi get() {
        return a.a.b_2.a(
                this.module.provideZonaApi(zonaServiceProvider.a(), contextProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<ZonaApi> create(
            ApiModule module, b.a.a_2<ZonaService> zonaServiceProvider, b.a.a_2<Context> contextProvider) {
        return new ZonaApiFactory(module, zonaServiceProvider, contextProvider);
    }
}
