/*
 * Contract for an endlessly paged movie list: load the next page, and ask whether more remain and
 * whether a load is running.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.ui.callbacks.MoviesView;

public interface PagedPresenter extends PresenterView<MoviesView> {
    void loadNextPage();

    boolean hasMore();

    boolean isLoading();
}
