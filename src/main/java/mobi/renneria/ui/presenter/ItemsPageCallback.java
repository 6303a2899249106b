/*
 * Adapts an RxJava success callback to RxPagedPresenter.onPageLoaded.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.model.ItemsPage;
import rx.functions.Action1;

final class ItemsPageCallback implements Action1 {
    private final RxPagedPresenter presenter;

    private ItemsPageCallback(RxPagedPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RxPagedPresenter presenter) {
        return new ItemsPageCallback(presenter);
    }

    @Override
    public void call(Object itemsPage) {
        // The raw Action1 passes an Object, which is cast to ItemsPage; any other type throws
        // ClassCastException.
        presenter.onPageLoaded((ItemsPage) itemsPage);
    }
}
