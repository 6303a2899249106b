package mobi.renneria.network;

public final class ApiUrlFactory implements a.a.a_2 {
    private final ApiModule module;

    public ApiUrlFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call creates a new ApiUrl from the module's fixed string; nothing here reads
     * ZonaApplication's base URL.
     */
    public ApiUrl get() {
        return a.a.b_2.a(
                this.module.provideApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<ApiUrl> create(ApiModule module) {
        return new ApiUrlFactory(module);
    }
}
