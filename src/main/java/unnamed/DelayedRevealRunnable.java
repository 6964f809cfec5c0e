package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Shows a dialog's hidden content once the task has run for a while, if the dialog is still up.
 */
final class DelayedRevealRunnable implements Runnable {
  private final Dialog dialog;
  private final View view;

  DelayedRevealRunnable(Dialog dialog, View view) {
    this.dialog = dialog;
    this.view = view;
  }

  @Override
  public final void run() {
    if (dialog.isShowing()) {
      view.setVisibility(View.VISIBLE);
    }
  }
}
