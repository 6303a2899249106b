/*
 * Forwards a dialog button click, with its dialog and button index, to
 * MainActivity.onCancelPressed; the constructor is private, so instances come only from create.
 */
package mobi.renneria.ui;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * The activity whose handler receives the click; it is fixed for the listener's lifetime.
   */
  private final MainActivity activity;

  private CancelDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onCancelPressed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new CancelDialogClickListener(activity);
  }
}
