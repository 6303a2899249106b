/*
 * Checks when EndlessScrollListener asks for the next page, using a subclass that records each
 * requested page number and reports whether the load started.
 */
package mobi.renneria.ui.hacks;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** When the list asks for the next page: near the end, once per load. */
public class EndlessScrollListenerTest {
    private static class Recorder extends EndlessScrollListener {
        final List<Integer> pages = new ArrayList<>();
        boolean loading = true;

        /**
         * Returning true tells the listener a load is under way, so it does not ask again until
         * the total grows.
         */
        @Override public boolean onLoadMore(int page, int totalItemCount) {
            pages.add(page);
            return loading;
        }
    }

    private final Recorder listener = new Recorder();

    private List<Integer> scroll(int first, int visible, int total) {
        listener.onScroll(null, first, visible, total);
        return listener.pages;
    }

    @Test public void asksOncePerPageNearTheEnd() {
        assertEquals(Arrays.<Integer>asList(), scroll(0, 0, 0));      // empty list
        assertEquals(Arrays.asList(2), scroll(0, 6, 8));              // page 1 arrived, end in view
        assertEquals(Arrays.asList(2), scroll(2, 6, 8));              // still loading page 2
        assertEquals(Arrays.asList(2), scroll(0, 6, 16));             // page 2 arrived, end far away
        assertEquals(Arrays.asList(2, 3), scroll(10, 6, 16));         // near the end again
    }

    @Test public void asksAgainWhenLoadDidNotStart() {
        listener.loading = false;
        scroll(0, 6, 8);
        // Because the load reported that it did not start, the next scroll near the end asks for
        // page 2 again.
        assertEquals(Arrays.asList(2, 2), scroll(1, 6, 8));
    }

    @Test public void doesNotAskFarFromTheEnd() {
        assertEquals(Arrays.<Integer>asList(), scroll(0, 6, 50));
        // This is the boundary: at first item 38, six items lie below the view and nothing is
        // asked; at 39, five remain and page 2 is asked.
        assertEquals(Arrays.<Integer>asList(), scroll(38, 6, 50));
        assertEquals(Arrays.asList(2), scroll(39, 6, 50));
    }
}
