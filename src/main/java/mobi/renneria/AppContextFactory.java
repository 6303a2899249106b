/*
 * Supplies the application Context from AppModule to every factory that is handed contextProvider.
 */
package mobi.renneria;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the Context held by AppModule. Dependent factories call get().
 */
public final class AppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Unscoped, so each call reads AppModule again. AppModule's constructor accepts null, so a
     * null context first fails here, with a NullPointerException and the quoted message.
     */
    public Context get() {
        return Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppContextFactory(module);
    }
}
