package mobi.renneria.network;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IonClientFactory implements Factory<Picasso> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Downloader> ionProvider;

    /**
     * Needs the ion provider assigned first, which is why IonFactory is created above it in
     * initialize.
     */
    public IonClientFactory(
            ApiModule module, Provider<Context> contextProvider, Provider<Downloader> ionProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert ionProvider != null;
        this.ionProvider = ionProvider;
    }

    /**
     * Context and ion are fetched on each call, and provideIonClient runs again each time.
     */
    public Picasso get() {
        return Preconditions.checkNotNull(
                this.module.provideIonClient(contextProvider.get(), ionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Picasso> create(
            ApiModule module,
            Provider<Context> contextProvider,
            Provider<Downloader> ionProvider) {
        return new IonClientFactory(module, contextProvider, ionProvider);
    }
}
