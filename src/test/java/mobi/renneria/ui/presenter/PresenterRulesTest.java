/*
 * Checks the presenters behind paged lists, date formatting and the update check against the test
 * server. Small recorders implement MoviesView and UpdateView and keep every page or update they
 * receive, so tests can wait on or count those lists. Paging tests run on the io and main-thread
 * schedulers and wait for results. The update tests use Schedulers.immediate, so the whole check
 * finishes inside attach.
 */
package mobi.renneria.ui.presenter;

import android.content.pm.PackageInfo;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.network.ZonaApiImpl;
import mobi.renneria.ui.analytics.FlurryAnalyticsTracker;
import mobi.renneria.ui.analytics.FormatUtils;
import mobi.renneria.ui.callbacks.MoviesView;
import mobi.renneria.ui.callbacks.UpdateView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging of the movies list, release-date formatting and the once-a-day update check. */
public class PresenterRulesTest extends ServerTestBase {

    /**
     * Each showMovies call is one page, so pages.size() counts arrived pages; loadingShown counts
     * showLoading calls.
     */
    private static class Pages implements MoviesView {
        final List<List<Movie>> pages = new ArrayList<>();
        int loadingShown;

        @Override public void showMessage(String error) { }
        @Override public void showMovies(List<Movie> movies) { pages.add(movies); }
        @Override public void showLoading() { loadingShown++; }
    }

    private static class Updates implements UpdateView {
        final List<UpdateInfo> shown = new ArrayList<>();

        @Override public void showUpdate(UpdateInfo info) { shown.add(info); }
        @Override public void askForStoragePermission() { }
    }

    private static ZonaApiImpl api() {
        // Requests run on io and results arrive on the main thread, which is why the paging tests
        // wait on the recorder.
        return new ZonaApiImpl(service(), Schedulers.io(), AndroidSchedulers.mainThread(), app());
    }

    private RxPagedPresenter moviesPresenter(Pages view) {
        RxPagedPresenter presenter = new RxPagedPresenter(api());
        presenter.attach(view);
        return presenter;
    }

    @Test public void hasMoreUntilLastPageArrives() throws Exception {
        final Pages view = new Pages();
        RxPagedPresenter presenter = moviesPresenter(view);
        assertTrue(presenter.hasMore());

        presenter.loadNextPage();
        waitFor(() -> view.pages.size() == 1);
        assertTrue(presenter.hasMore());

        presenter.loadNextPage();
        waitFor(() -> view.pages.size() == 2);
        // The server's second page holds 6 movies against 8 on the first, and after it the
        // presenter reports no more pages.
        assertEquals(6, view.pages.get(1).size());
        assertFalse(presenter.hasMore());
    }

    @Test public void loadNextPageIsIgnoredWhileLoading() throws Exception {
        final Pages view = new Pages();
        RxPagedPresenter presenter = moviesPresenter(view);
        presenter.loadNextPage();
        assertTrue(presenter.isLoading());
        // Called while the first page is still loading, so it must be dropped. Loading is shown
        // once, and the arrived page starts at id 101 from page 1.
        presenter.loadNextPage();

        waitFor(() -> !view.pages.isEmpty());
        assertFalse(presenter.isLoading());
        assertEquals(1, view.loadingShown);
        assertEquals(8, view.pages.get(0).size());
        assertEquals(101, view.pages.get(0).get(0).getId());  // page 1, not page 2
    }

    @Test public void failedOrCancelledPageIsAskedForAgain() throws Exception {
        ZonaApiImpl api = api();
        SearchPresenter search = new SearchPresenter(api, new FlurryAnalyticsTracker());
        search.setQuery("а");
        List<PagedPresenter> presenters = Arrays.asList(new RxPagedPresenter(api), new PagedPresenterImpl(api), search);
        // First-page sizes, one per presenter in the list's order.
        int[] firstPageSizes = {8, 3, 8};
        for (int i = 0; i < presenters.size(); i++) {
            final PagedPresenter presenter = presenters.get(i);
            final Pages view = new Pages();
            presenter.attach(view);
            // With the dead base URL the first request fails. After the wait the real URL is
            // restored, and the same first page must be requested again rather than skipped.
            app().setBaseUrl(deadUrl());
            presenter.loadNextPage();
            waitFor(() -> !presenter.isLoading());
            app().setBaseUrl(server.getBaseUrl());
            presenter.loadNextPage();
            waitFor(() -> view.pages.size() == 1);
            assertEquals(firstPageSizes[i], view.pages.get(0).size());
            // The search presenter is checked only for the failed-page case.
            if (presenter == search) {
                continue;
            }
            // cancelled by leaving the list while the next page loads
            presenter.loadNextPage();
            // Detaching while page 2 loads cancels it. After reattaching, the next call must ask
            // for page 2 again, which then arrives as the second page and is the last.
            presenter.detach();
            presenter.attach(view);
            presenter.loadNextPage();
            waitFor(() -> view.pages.size() == 2);
            assertFalse(presenter.hasMore());
        }
    }

    @Test public void newSearchQueryStartsAtItsFirstPage() throws Exception {
        final Pages view = new Pages();
        SearchPresenter presenter = new SearchPresenter(api(), new FlurryAnalyticsTracker());
        presenter.attach(view);
        presenter.setQuery("а");
        presenter.loadNextPage();
        waitFor(() -> view.pages.size() == 1);
        // A new query resets paging, so the next call fetches the first page of the new query,
        // holding 2 movies, instead of page 2 of the old query.
        presenter.setQuery("гаван");
        presenter.loadNextPage();
        waitFor(() -> view.pages.size() == 2);
        assertEquals(2, view.pages.get(1).size());
    }

    @Test public void formatDateGivesNullForMissingOrBadDates() {
        String formatted = FormatUtils.formatDate("2015-01-08T00:00:00", Locale.US);
        assertNotNull(formatted);
        assertTrue(formatted, formatted.contains("2015"));
        // Unparseable text and null both give null rather than throwing.
        assertNull(FormatUtils.formatDate("not a date", Locale.US));
        assertNull(FormatUtils.formatDate(null, Locale.US));
    }

    private UpdatePresenterImpl updatePresenter() {
        return new UpdatePresenterImpl(app(),
                new ZonaApiImpl(service(), Schedulers.immediate(), Schedulers.immediate(), app()));
    }

    private static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Compares year and day of year in the default time zone.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    @Test public void updateCheckRunsOnceADay() {
        // A stale base URL, which the fetched update info must replace with the test server's URL.
        app().setBaseUrl("http://old-host.example");
        UpdatePresenterImpl first = updatePresenter();
        assertNull(first.getLastCheck());
        Updates view = new Updates();
        first.attach(view);

        assertEquals(1, view.shown.size());
        assertEquals("1.1", view.shown.get(0).getLastVersion());
        assertEquals(server.getBaseUrl(), app().getBaseUrl());
        assertTrue(isToday(first.getLastCheck()));

        Updates sameDay = new Updates();
        // A new presenter still sees the last check saved by the first, so on the same day it
        // shows nothing.
        updatePresenter().attach(sameDay);
        assertTrue(sameDay.shown.isEmpty());
    }

    private boolean offered(String installed, String latest) throws Exception {
        // Sets the installed version name through the Robolectric package manager shadow.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .versionName = installed;
        final UpdateInfo info = new ObjectMapper().readValue("{\"base_url\": \"" + server.getBaseUrl()
                + "\", \"last_version\": \"" + latest + "\"}", UpdateInfo.class);
        Updates view = new Updates();
        // getUpdateInfo is overridden to return the prepared info, so only the version comparison
        // decides whether an update is shown.
        new UpdatePresenterImpl(app(), new ZonaApiImpl(service(), Schedulers.immediate(), Schedulers.immediate(), app()) {
            @Override public Observable<UpdateInfo> getUpdateInfo() {
                return Observable.just(info);
            }
        }).attach(view);
        return !view.shown.isEmpty();
    }

    @Test public void updateIsOfferedByVersionNumber() throws Exception {
        // 1.10 against 1.9 shows that versions are compared part by part as numbers; compared as
        // strings, 1.10 would sort before 1.9.
        assertTrue(offered("1.9", "1.10"));
        // Clears the saved last check, so the second call is not skipped as a same-day repeat.
        app().getSharedPreferences("update_preferences", 0).edit().clear().commit();
        assertFalse(offered("1.10", "1.9"));
    }

    @Test public void updateCheckRunsAgainNextDay() {
        UpdatePresenterImpl presenter = updatePresenter();
        // A last check exactly 24 hours ago is old enough for a new check, which shows the update
        // and moves the saved date to today.
        presenter.saveLastCheck(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        Updates view = new Updates();
        presenter.attach(view);

        assertEquals(1, view.shown.size());
        assertTrue(isToday(presenter.getLastCheck()));
    }
}
