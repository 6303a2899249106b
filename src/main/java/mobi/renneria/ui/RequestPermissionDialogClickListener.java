/*
 * Forwards a dialog button click, with the dialog and the button index, to
 * MainActivity.onRequestPermissionClicked; the private constructor leaves create as the only
 * factory.
 */
package mobi.renneria.ui;

import android.content.DialogInterface;

final class RequestPermissionDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * The activity that handles the click; it is fixed when the listener is made.
   */
  private final MainActivity activity;

  private RequestPermissionDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRequestPermissionClicked(dialog, which);
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new RequestPermissionDialogClickListener(activity);
  }
}
