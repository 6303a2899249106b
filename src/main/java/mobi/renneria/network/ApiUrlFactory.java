/*
 * Hands out ApiModule.provideApiUrl and turns a null result into a NullPointerException with the
 * quoted message; AppComponent wraps it so it runs once.
 */
package mobi.renneria.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiUrlFactory implements Factory<ApiUrl> {
    private final ApiModule module;

    public ApiUrlFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    public ApiUrl get() {
        return Preconditions.checkNotNull(
                this.module.provideApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiUrl> create(ApiModule module) {
        return new ApiUrlFactory(module);
    }
}
