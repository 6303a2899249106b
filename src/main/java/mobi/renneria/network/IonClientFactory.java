package mobi.renneria.network;

import android.content.Context;

import com.b.a.j;
import com.b.a.t;

public final class IonClientFactory implements a.a.a_2 {
    private final ApiModule module;

    private final b.a.a_2<Context> contextProvider;

    private final b.a.a_2<j> ionProvider;

    /**
     * Needs the ion provider assigned first, which is why IonFactory is created above it in
     * initialize.
     */
    public IonClientFactory(
            ApiModule module, b.a.a_2<Context> contextProvider, b.a.a_2<j> ionProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert ionProvider != null;
        this.ionProvider = ionProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Context and ion are fetched on each call, and provideIonClient runs again each time.
     */
    public t get() {
        return a.a.b_2.a(
                this.module.provideIonClient(contextProvider.a(), ionProvider.a()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<t> create(
            ApiModule module,
            b.a.a_2<Context> contextProvider,
            b.a.a_2<j> ionProvider) {
        return new IonClientFactory(module, contextProvider, ionProvider);
    }
}
