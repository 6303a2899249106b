/*
 * Supplies the HTTP Cache, built from the context that contextProvider returns on each call.
 */
package mobi.renneria.network;

import android.content.Context;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    public CacheFactory(ApiModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * provideCache makes a new Cache on each call, so only AppComponent's ScopedProvider wrapper
     * keeps a single Cache per component.
     */
    public Cache get() {
        return Preconditions.checkNotNull(
                this.module.provideCache(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(ApiModule module, Provider<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }
}
