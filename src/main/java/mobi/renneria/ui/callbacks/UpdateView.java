package mobi.renneria.ui.callbacks;

import mobi.renneria.model.UpdateInfo;

/**
 * Offers the update carried by UpdateInfo, and asks for the storage permission its download needs.
 */
public interface UpdateView {

    void showUpdate(UpdateInfo updateInfo);

    void askForStoragePermission();
}
