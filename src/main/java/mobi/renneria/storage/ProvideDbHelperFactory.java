package mobi.renneria.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDbHelperFactory implements Factory<ZonaDbHelper> {
  private final StorageModule module;
  private final Provider<Context> providerProvider;

  public ProvideDbHelperFactory(StorageModule module, Provider<Context> providerProvider) {  
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ZonaDbHelper get() {  
    // Each get() builds a new ZonaDbHelper from the supplied Context. A null return throws
    // NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideDbHelper(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZonaDbHelper> create(
      StorageModule module, Provider<Context> providerProvider) {  
    return new ProvideDbHelperFactory(module, providerProvider);
  }
}

;
