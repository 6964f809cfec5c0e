/*
 * Dialog click listener that passes a click to the stored cancel action's onConfirm; it does not
 * check which dialog button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Listener for cancel dialog.
 *
 */
final class ConfirmCancelScanClickListener implements DialogInterface.OnClickListener {
  private ScanBaseActivity.CancelAction callback;

  ConfirmCancelScanClickListener(ScanBaseActivity.CancelAction callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // With a null action the click does nothing beyond the dialog's own dismissal.
    if (callback != null) {
      callback.onConfirm();
    }
  }
}
