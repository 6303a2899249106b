package mobi.renneria.ui.presenter;

/**
 * attach gives the presenter its view, and detach takes it away again.
 */
public interface PresenterView<T> {
    void attach(T view);
    void detach();
}
