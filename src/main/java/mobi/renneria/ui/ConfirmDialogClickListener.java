/*
 * Relays a dialog button click to MainActivity.onConfirmPressed, passing the dialog and the button
 * index unchanged; instances can only be built through create.
 */
package mobi.renneria.ui;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * The activity whose handler receives the click; it is set once at creation.
   */
  private final MainActivity activity;

  private ConfirmDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmPressed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new ConfirmDialogClickListener(activity);
  }
}
