/*
 * Dagger factory that builds a ZonaDbHelper on each get call by passing the provided Context to
 * StorageModule.provideDbHelper. The assert checks run only when Java assertions are enabled.
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
 * returns null.
 */
package mobi.renneria.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDbHelperFactory implements Factory<ZonaDbHelper> {
  private final StorageModule module;
  private final Provider<Context> contextProvider;

  public ProvideDbHelperFactory(StorageModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZonaDbHelper get() {  
    return Preconditions.checkNotNull(
        module.provideDbHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZonaDbHelper> create(
      StorageModule module, Provider<Context> contextProvider) {  
    return new ProvideDbHelperFactory(module, contextProvider);
  }
}
