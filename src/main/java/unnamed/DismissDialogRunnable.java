/*
 * Posted by CooperateProgressDialog.dismissDialog. It checks isShowing again when it runs, since
 * the dialog may have been closed in between.
 */
package unnamed;

final class DismissDialogRunnable implements Runnable {
  private CooperateProgressDialog dialog;

  DismissDialogRunnable(CooperateProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }

}
