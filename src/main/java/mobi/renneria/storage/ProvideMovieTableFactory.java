/*
 * Dagger factory that builds a MovieTable on each get call by passing the provided ZonaDbHelper to
 * StorageModule.provideMovieTable. The assert checks run only when Java assertions are enabled.
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
 * returns null.
 */
package mobi.renneria.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMovieTableFactory implements Factory<MovieTable> {
  private final StorageModule module;
  private final Provider<ZonaDbHelper> dbHelperProvider;

  public ProvideMovieTableFactory(StorageModule module, Provider<ZonaDbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MovieTable get() {  
    return Preconditions.checkNotNull(
        module.provideMovieTable(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MovieTable> create(
      StorageModule module, Provider<ZonaDbHelper> dbHelperProvider) {  
    return new ProvideMovieTableFactory(module, dbHelperProvider);
  }
}
