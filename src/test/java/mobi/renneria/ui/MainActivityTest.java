/*
 * Drives MainActivity end to end under Robolectric against the test content server. The tests
 * cover the movie grid and its paging, the series list from the drawer and the extras handed to a
 * series screen, search results and the empty-search message, favorites and rotation, and the
 * update dialog through permission and download. Responses arrive on other threads, so tests poll
 * with waitFor while the main looper is idled, and waitFor(() -> true) idles the looper just once
 * after an action.
 */
package mobi.renneria.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.storage.FavoritesDao;
import mobi.renneria.storage.ZonaDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {
    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity from create through resume and makes it visible; the
        // controller is kept for recreate and lifecycle calls.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static List<String> titles(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Adapter items are Movie objects, and the lists are compared by nameRus.
            out.add(((Movie) grid.getAdapter().getItem(i)).getNameRus());
        }
        return out;
    }

    private static GridView grid(MainActivity activity, int id) throws Exception {
        // Waits until the grid exists and its adapter holds at least one item, so callers see a
        // loaded first page.
        waitFor(() -> {
            GridView grid = (GridView) activity.findViewById(id);
            return grid != null && grid.getAdapter() != null && !grid.getAdapter().isEmpty();
        });
        // Looked up again after the wait because the grid may appear only during it.
        return (GridView) activity.findViewById(id);
    }

    private static Intent click(MainActivity activity, GridView grid, int position) {
        // Robolectric records the intent the click starts instead of launching it, and
        // getNextStartedActivity hands that intent back.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void choose(MainActivity activity, int drawerItem) throws Exception {
        // Runs the drawer item's menu action the way a tap would.
        activity.mNavigationView.getMenu().performIdentifierAction(drawerItem, 0);
        // The condition is already true, so this idles the main looper once and the posted screen
        // change runs.
        waitFor(() -> true);
    }

    @Test
    public void startShowsFirstPageOfMovies() throws Exception {
        MainActivity activity = launch();
        GridView grid = grid(activity, R.id.movies);

        // The toolbar logo and the drawer must be in place once the first page has loaded.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
        assertNotNull(activity.findViewById(R.id.navigation_view));
        assertEquals("Последний маяк", titles(grid).get(0));
        assertEquals("Последний маяк",
                ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void turnedListAsksAgainForAFirstPageThatFailed() throws Exception {
        // The first page request goes to a port with no listener, so it fails.
        app().setBaseUrl(deadUrl());
        launch();
        // Gives the failed request time to come back before the looper is idled.
        Thread.sleep(300);
        waitFor(() -> true);
        app().setBaseUrl(server.getBaseUrl());
        // After the recreate, with the working URL set, the list must request page one again
        // rather than keep the failure.
        controller.recreate();

        assertEquals("Последний маяк", titles(grid(controller.get(), R.id.movies)).get(0));
    }

    @Test
    public void scrollingLoadsNextPagesUntilTheLast() throws Exception {
        final GridView grid = grid(launch(), R.id.movies);
        // 14 is the full catalogue here; selecting the last item must not load anything past it.
        waitFor(() -> grid.getAdapter().getCount() == 14);
        grid.setSelection(13);
        Thread.sleep(300);
        waitFor(() -> true);

        assertEquals(14, grid.getAdapter().getCount());
        // The last item is the final title on the server's last page.
        assertEquals("Предрассветные часы", titles(grid).get(13));
    }

    @Test
    public void drawerShowsTvSeriesAndOpensOne() throws Exception {
        MainActivity activity = launch();
        choose(activity, R.id.drawer_tv_shows);
        GridView grid = grid(activity, R.id.tv_shows);

        assertEquals("TV series", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Огни гавани", titles(grid).get(0));
        Intent opened = click(activity, grid, 0);
        assertEquals(TvSeriesActivity.class.getName(), opened.getComponent().getClassName());
        // Round-trips the started intent through a Parcel, so Movie.CREATOR rebuilds the extra and
        // every field checked below must survive writeToParcel.
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Movie series = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("mobi.renneria.tv_show");
        assertEquals("harbor-lights", series.getNameId());
        assertEquals(201, series.getId());
        assertEquals(6001, series.getMobiLinkId());
        assertTrue(series.isTvShow() && series.isTvShowFinished());
        // A delta of 0 means the double must come back exactly.
        assertEquals(8.2, series.getRatingKinopoisk(), 0);
        assertEquals(2017, series.getTvShowEndYear());

        // back from the series: the kept list asks the same presenter for its next page
        controller.pause().stop().restart().resume();
        // Gives the next-page request time to finish before the looper delivers its result.
        Thread.sleep(300);
        waitFor(() -> true);
        // The whole series list after returning, in the order the server sends it.
        assertEquals(Arrays.asList("Огни гавани", "Тихая станция", "Рейнджеры тундры"), titles(grid));
    }

    @Test
    public void searchShowsMatchesPageByPageAndOpensThem() throws Exception {
        MainActivity activity = launch();
        // newIntent delivers ACTION_SEARCH to the activity that is already running.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "гаван"));
        GridView grid = grid(activity, R.id.movies);

        // This query matches two titles, one film and one series, and clicking each must open the
        // screen for its kind.
        assertEquals(2, grid.getAdapter().getCount());
        // Positions come from the titles list, so the test does not rely on the order the server
        // returns.
        Intent film = click(activity, grid, titles(grid).indexOf("Стеклянная гавань"));
        assertEquals(MovieActivity.class.getName(), film.getComponent().getClassName());
        Intent series = click(activity, grid, titles(grid).indexOf("Огни гавани"));
        assertEquals(TvSeriesActivity.class.getName(), series.getComponent().getClassName());

        // A second query replaces the first, and its results must load page by page until all 14
        // items are shown.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "а"));
        final GridView all = grid(activity, R.id.movies);
        waitFor(() -> all.getAdapter().getCount() == 14);
    }

    @Test
    public void searchWithNoMatchSaysNothingFound() throws Exception {
        MainActivity activity = launch();
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz"));
        // The message view may be inflated late, so it is checked for null before its visibility
        // is read.
        waitFor(() -> activity.findViewById(R.id.message_search_failed) != null
                && activity.findViewById(R.id.message_search_failed).getVisibility() == View.VISIBLE);
        TextView message = (TextView) activity.findViewById(R.id.message_search_failed);

        assertEquals("Nothing found for \"zzz\"", message.getText().toString());
        // When nothing is found the grid is hidden with GONE, not removed.
        assertEquals(View.GONE, activity.findViewById(R.id.movies).getVisibility());
    }

    @Test
    public void favoritesListsSavedTitlesOrSaysEmpty() throws Exception {
        MainActivity activity = launch();
        choose(activity, R.id.drawer_favorites);
        // With no favorites stored, the empty message is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favorites_empty_message).getVisibility());

        Movie series = movie(201, "harbor-lights", 6001, true);
        series.setNameRus("Огни гавани");
        // Written straight to the database. The screen shows it only after it is left and chosen
        // again, hence the two choose calls below.
        new FavoritesDao(new ZonaDbHelper(activity)).add(series);
        choose(activity, R.id.drawer_movies);
        choose(activity, R.id.drawer_favorites);
        GridView grid = grid(activity, android.R.id.list);

        assertEquals("Огни гавани", titles(grid).get(0));
        // isTvShow is true, so the click opens TvSeriesActivity.
        assertEquals(TvSeriesActivity.class.getName(), click(activity, grid, 0).getComponent().getClassName());

        // turned: the favorites stay on screen under their title
        controller.recreate();
        MainActivity turned = controller.get();
        waitFor(() -> true);
        // The movies grid is absent after the recreate, which shows that the favorites screen was
        // restored rather than the default list.
        assertNull(turned.findViewById(R.id.movies));
        assertEquals("Огни гавани", titles(grid(turned, android.R.id.list)).get(0));
        assertEquals("Favorites", ((Toolbar) turned.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void updateOfferLeadsThroughPermissionToDownload() throws Exception {
        MainActivity activity = launch();
        // The update dialog appears once the update check has answered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);

        // The update answer's base URL is the test server's, so the app's base URL is the same
        // after accepting.
        assertEquals(server.getBaseUrl(), app().getBaseUrl());
        // Accepting asks for the storage permission with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver the permission result on its own, so the grant is passed in
        // by hand.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, for the APK path served by the test server.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.getBaseUrl() + "/files/renneria-1.1.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void cancellingTheUpdateDoesNothingMore() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);

        // Declining asks for no permission, and the download manager holds no requests.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // The dialog is dismissed after the negative button is clicked.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
