package mobi.renneria.ui.presenter;

import mobi.renneria.model.ItemsPage;

/**
 * Forwards each value it receives to RxPagedPresenter.onPageLoaded. The argument is cast
 * unchecked, so anything other than an ItemsPage throws ClassCastException.
 */
final class ItemsPageCallback implements d.c.b_2 {
    private final RxPagedPresenter presenter;

    private ItemsPageCallback(RxPagedPresenter presenter) {
        this.presenter = presenter;
    }

    public static d.c.b_2 create(RxPagedPresenter presenter) {
        return new ItemsPageCallback(presenter);
    }

    @Override
    public void call(Object itemsPage) {
        // The presenter is held strongly for as long as this callback is referenced.
        presenter.onPageLoaded((ItemsPage) itemsPage);
    }
}
