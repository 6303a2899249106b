/*
 * Creates the storage objects: a ZonaDbHelper from a Context, plus the favorites, movie-table and
 * watched-episodes DAOs built on a given helper. Each call returns a new instance.
 */
package mobi.renneria.storage;

import android.content.Context;

public class StorageModule {
    ZonaDbHelper provideDbHelper(Context context) {
        return new ZonaDbHelper(context);
    }

    FavoritesStore provideFavorites(ZonaDbHelper helper) {
        return new FavoritesDao(helper);
    }

    MovieTable provideMovieTable(ZonaDbHelper dbHelper) {
        return new MovieTableDao(dbHelper);
    }

    WatchedEpisodesStore provideWatchedEpisodes(ZonaDbHelper helper, MovieTable table) {
        return new WatchedEpisodesDao(helper, table);
    }
}
