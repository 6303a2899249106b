/*
 * Opens the SQLite file zona.db at schema version 2 and builds or migrates its tables from SQL
 * held in raw resources. A new database gets the version 1 schema and then the same 1-to-2 upgrade
 * that existing version 1 databases run. The upgrade moves favorite movie details into movies,
 * rebuilds favorites as zona_id links and adds watched_episodes. Foreign key checks are switched
 * on for each writable connection.
 */
package mobi.renneria.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import mobi.renneria.R;
import mobi.renneria.storage.mapper.CursorMovieReader;
import mobi.renneria.storage.mapper.MovieContentValuesWriter;
import mobi.renneria.model.Movie;

public class ZonaDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "ZonaDbHelper";

    private final Context context;

    public ZonaDbHelper(Context context) {
        super(context, "zona.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Create all tables for DB V1, then upgrade schema to V2.
        createV1Schema(sqLiteDatabase);
        upgradeV1ToV2(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only the step from 1 to 2 is handled. Any other pair of versions leaves the schema
        // unchanged.
        if (oldVersion == 1 && newVersion == 2) {
            upgradeV1ToV2(sqLiteDatabase);
        }
    }

    private void createV1Schema(SQLiteDatabase db) {
        Log.d(TAG, "Creating V1 schema");
        final String sql = new SqlResourceReader(context, R.raw.create_favorites).readResourceText();
        // execSQL runs a single statement, so each resource read this way holds one statement.
        db.execSQL(sql);
    }

    private void upgradeV1ToV2(SQLiteDatabase db) {
        Log.d(TAG, "Upgrading schema from V1 to V2");
        // The order matters. movies must exist before migrateFavorites copies into it, the old
        // favorites rows are read before dropFavorites removes them, and the new favorites table
        // must exist before populateFavorites fills it.
        createMovies(db);
        migrateFavorites(db);
        dropFavorites(db);
        createNewFavorites(db);
        populateFavorites(db);
        createWatchedEpisodes(db);
    }

    private void dropFavorites(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            final String sql = new SqlResourceReader(context, R.raw.drop_favorites).readResourceText();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void migrateFavorites(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            final String selectSql = new SqlResourceReader(context, R.raw.select_favorites).readResourceText();
            final Cursor c = db.rawQuery(selectSql, null);
            while (c.moveToNext()) {
                Movie movie = new CursorMovieReader(c).toMovie();
                // insert's -1 result is ignored, so a row the table rejects is skipped and the
                // loop goes on.
                db.insert("movies", null, new MovieContentValuesWriter(movie).toContentValues());
            }
            c.close();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Gives every movies row a favorites link. At this point movies holds the rows
     * migrateFavorites copied, so each old favorite stays a favorite. This method opens no
     * transaction of its own.
     */
    private void populateFavorites(SQLiteDatabase db) {
        Cursor c = db.query("movies", new String[] { "zona_id" },
                null, null,
                null, null, null);

        while (c.moveToNext()) {
            ContentValues cv = new ContentValues();
            cv.put("zona_id", c.getLong(c.getColumnIndex("zona_id")));
            db.insert("favorites", null, cv);
        }

        c.close();
    }

    private void createNewFavorites(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            final String sql = new SqlResourceReader(context, R.raw.create_new_favorites).readResourceText();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.d(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    private void createMovies(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            final String sql = new SqlResourceReader(context, R.raw.create_movies).readResourceText();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // The error handling is the same as in createNewFavorites.
            Log.d(TAG, e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    private void createWatchedEpisodes(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            final String sql = new SqlResourceReader(context, R.raw.create_watched_episodes).readResourceText();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        // SQLite starts each connection with foreign key checks off, so they are turned on at
        // every open. Read-only connections are skipped.
        if (!sqLiteDatabase.isReadOnly()) {
            // Enable foreign key constraints
            sqLiteDatabase.execSQL("PRAGMA foreign_keys=ON;");
        }
    }
}
