/*
 * Runnable that announces the dialog's current message for accessibility from its progress bar,
 * but only once both the bar and a message exist.
 */
package unnamed;

final class ProgressAnnouncer implements Runnable {
    private CustomProgressDialog dialog;

    ProgressAnnouncer(CustomProgressDialog customProgressDialog) {
        this.dialog = customProgressDialog;
    }

    @Override
    public final void run() {
        if (this.dialog.progressBar != null && this.dialog.message != null) {
            AccessibilityUtils.announceText(this.dialog.progressBar.getContext(), this.dialog.progressBar, this.dialog.message);
        }
    }
}
