package mobi.renneria.ui.callbacks;

import mobi.renneria.model.UpdateInfo;

/**
 * Shows the details carried by UpdateInfo; dismiss() closes that view.
 */
public interface UpdateView {

    void showUpdate(UpdateInfo updateInfo);

    void dismiss();
}
