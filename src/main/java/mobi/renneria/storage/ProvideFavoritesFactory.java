/*
 * Dagger factory that builds a FavoritesStore on each get call by passing the provided
 * ZonaDbHelper to StorageModule.provideFavorites. The assert checks run only when Java assertions
 * are enabled. Preconditions.checkNotNull throws a NullPointerException with the given message if
 * the module returns null.
 */
package mobi.renneria.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFavoritesFactory implements Factory<FavoritesStore> {
  private final StorageModule module;
  private final Provider<ZonaDbHelper> dbHelperProvider;

  public ProvideFavoritesFactory(StorageModule module, Provider<ZonaDbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public FavoritesStore get() {  
    return Preconditions.checkNotNull(
        module.provideFavorites(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesStore> create(
      StorageModule module, Provider<ZonaDbHelper> dbHelperProvider) {  
    return new ProvideFavoritesFactory(module, dbHelperProvider);
  }
}
