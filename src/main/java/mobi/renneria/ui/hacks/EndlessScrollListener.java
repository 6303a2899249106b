/*
 * Scroll listener that asks a subclass for the next page when the user nears the end of a list. It
 * tracks the item count from the last load to tell when a load has finished, and resets its page
 * counter when the list shrinks.
 */
package mobi.renneria.ui.hacks;

import android.widget.AbsListView;

public abstract class EndlessScrollListener
implements AbsListView.OnScrollListener {
    private int currentPage = 0;
    private boolean loading = true;
    private int previousTotalItemCount = 0;
    private int startingPage = 0;
    private int visibleThreshold = 5;

    /**
     * Return true while a load is under way; the listener then waits until the item count grows
     * before it asks again.
     */
    public abstract boolean onLoadMore(int page, int totalItemCount);

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fewer items than before means the list was replaced or cleared. The page counter resets,
        // and an empty list also re-arms the first-load detection.
        if (totalItemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPage;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // A larger count ends the pending load. Example: start with page 0 and previous 0; 20
        // items arrive, so previous becomes 20 and page becomes 1.
        if (this.loading && totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = totalItemCount;
            ++this.currentPage;
        }
        // With 20 items and 10 visible, 10 <= first + 5 holds once first reaches 5, which requests
        // page 2.
        if (!this.loading && totalItemCount - visibleItemCount <= firstVisibleItem + this.visibleThreshold) {
            this.loading = this.onLoadMore(this.currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
