package mobi.renneria.ui.presenter;

/**
 * TvSeriesPresenter uses showData to attach its view and showError to detach it.
 */
public interface PresenterView<T> {
    void showData(T data);
    void showError();
}
