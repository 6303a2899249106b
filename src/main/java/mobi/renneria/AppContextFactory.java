package mobi.renneria;

import android.content.Context;

/**
 * Provider for the Context held by AppModule. Its a() forwards to get(), and dependent factories
 * call a().
 */
public final class AppContextFactory implements a.a.a_2 {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object a() {
        return get();
    }

    public Context get() {
        return a.a.b_2.a(this.module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<Context> create(AppModule module) {
        return new AppContextFactory(module);
    }
}
