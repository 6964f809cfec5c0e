/*
 * Applies CustomProgressDialog's stored progress and message to its views each time a message
 * arrives, whatever the message code. After each message update, it starts the rate-limited
 * announcer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
    private CustomProgressDialog dialog;

    ProgressHandler(CustomProgressDialog customProgressDialog) {
        this.dialog = customProgressDialog;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (this.dialog.progressBar != null) {
            // A max of 0 or less makes the bar indeterminate. The mode is changed only when it
            // differs, and max and progress are applied only in determinate mode.
            boolean indeterminate = this.dialog.max <= 0;
            if (this.dialog.progressBar.isIndeterminate() != indeterminate) {
                this.dialog.progressBar.setIndeterminate(indeterminate);
            }
            if (!indeterminate) {
                this.dialog.progressBar.setMax(this.dialog.max);
                this.dialog.progressBar.setProgress(this.dialog.progress);
            }
        }
        if (this.dialog.messageView != null && this.dialog.message != null) {
            this.dialog.messageView.setText(this.dialog.message);
            this.dialog.executor.start();
        }
    }
}
