package mobi.renneria.ui.presenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.renneria.ServerTestBase;
import mobi.renneria.model.Movie;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.network.ZonaApiImpl;
import mobi.renneria.ui.analytics.FormatUtils;
import mobi.renneria.ui.callbacks.MoviesView;
import mobi.renneria.ui.callbacks.UpdateView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paging of the movies list, release-date formatting and the once-a-day update check. */
public class PresenterRulesTest extends ServerTestBase {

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
        @Override public void dismiss() { }
    }

    private RxPagedPresenter moviesPresenter(Pages view) {
        RxPagedPresenter presenter = new RxPagedPresenter(
                new ZonaApiImpl(service(), Schedulers.io(), AndroidSchedulers.mainThread(), app()));
        presenter.showData(view);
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
        assertEquals(6, view.pages.get(1).size());
        assertFalse(presenter.hasMore());
    }

    @Test public void loadNextPageIsIgnoredWhileLoading() throws Exception {
        final Pages view = new Pages();
        RxPagedPresenter presenter = moviesPresenter(view);
        presenter.loadNextPage();
        assertTrue(presenter.isLoading());
        presenter.loadNextPage();

        waitFor(() -> !view.pages.isEmpty());
        assertFalse(presenter.isLoading());
        assertEquals(1, view.loadingShown);
        assertEquals(8, view.pages.get(0).size());
        assertEquals(101, view.pages.get(0).get(0).getId());  // page 1, not page 2
    }

    @Test public void formatDateGivesNullForMissingOrBadDates() {
        String formatted = FormatUtils.formatDate("2015-01-08T00:00:00", Locale.US);
        assertNotNull(formatted);
        assertTrue(formatted, formatted.contains("2015"));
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
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    @Test public void updateCheckRunsOnceADay() {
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
        updatePresenter().attach(sameDay);
        assertTrue(sameDay.shown.isEmpty());
    }

    @Test public void updateCheckRunsAgainNextDay() {
        UpdatePresenterImpl presenter = updatePresenter();
        presenter.saveLastCheck(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        Updates view = new Updates();
        presenter.attach(view);

        assertEquals(1, view.shown.size());
        assertTrue(isToday(presenter.getLastCheck()));
    }
}
