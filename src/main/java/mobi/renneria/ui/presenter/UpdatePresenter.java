/*
 * Contract for update checks: attach and detach a view, a start hook, and downloading the offered
 * update.
 */
package mobi.renneria.ui.presenter;

import mobi.renneria.ui.callbacks.UpdateView;

public interface UpdatePresenter {
    public void attach(UpdateView view);

    void onStart();

    public void detach();

    void downloadUpdate();
}
