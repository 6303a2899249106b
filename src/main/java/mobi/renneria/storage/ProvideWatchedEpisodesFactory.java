/*
 * Dagger factory that builds a WatchedEpisodesStore on each get call. It asks both providers for
 * their values and passes them to StorageModule.provideWatchedEpisodes, the helper first and the
 * MovieTable second. The assert checks in the constructor run only when Java assertions are
 * enabled. Preconditions.checkNotNull throws a NullPointerException with the given message if the
 * module returns null.
 */
package mobi.renneria.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWatchedEpisodesFactory implements Factory<WatchedEpisodesStore> {
  private final StorageModule module;
  private final Provider<ZonaDbHelper> dbHelperProvider;
  private final Provider<MovieTable> movieTableProvider;

  public ProvideWatchedEpisodesFactory(
      StorageModule module, 
      Provider<ZonaDbHelper> dbHelperProvider, 
      Provider<MovieTable> movieTableProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert movieTableProvider != null;
    this.movieTableProvider = movieTableProvider;
  }

  @Override
  public WatchedEpisodesStore get() {  
    return Preconditions.checkNotNull(
        module.provideWatchedEpisodes(dbHelperProvider.get(), movieTableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchedEpisodesStore> create(
      StorageModule module, 
      Provider<ZonaDbHelper> dbHelperProvider, 
      Provider<MovieTable> movieTableProvider) {  
    return new ProvideWatchedEpisodesFactory(module, dbHelperProvider, movieTableProvider);
  }
}
