/*
 * Supplies ZonaApi by passing the service and the context to ApiModule.provideZonaApi.
 */
package mobi.renneria.network;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZonaApiFactory implements Factory<ZonaApi> {
    private final ApiModule module;

    private final Provider<ZonaService> zonaServiceProvider;

    private final Provider<Context> contextProvider;

    public ZonaApiFactory(
            ApiModule module, Provider<ZonaService> zonaServiceProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert zonaServiceProvider != null;
        this.zonaServiceProvider = zonaServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call builds a new ZonaApiImpl, and contextProvider.get() reads AppModule again each
     * time. AppComponent scopes this factory so that all users share one instance.
     */
    public ZonaApi get() {
        return Preconditions.checkNotNull(
                this.module.provideZonaApi(zonaServiceProvider.get(), contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZonaApi> create(
            ApiModule module, Provider<ZonaService> zonaServiceProvider, Provider<Context> contextProvider) {
        return new ZonaApiFactory(module, zonaServiceProvider, contextProvider);
    }
}
