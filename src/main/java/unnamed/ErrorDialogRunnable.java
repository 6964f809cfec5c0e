/*
 * A Runnable that shows an error dialog on the upload activity's fragment manager, using the
 * title, message and details stored at construction.
 */
package unnamed;

import com.google.android.apps.docs.shareitem.ActivityFinishingErrorDialogFragment;
import com.google.android.apps.docs.shareitem.UploadActivity;

public final class ErrorDialogRunnable implements Runnable {
    private UploadActivity activity;
    private String title;
    private String message;
    private String details;

    public ErrorDialogRunnable(UploadActivity uploadActivity, String str, String str2, String str3) {
        this.activity = uploadActivity;
        this.title = str;
        this.message = str2;
        this.details = str3;
    }

    @Override
    public final void run() {
        // The dialog is shown only while the activity's action listener is enabled; otherwise run
        // does nothing and the error is dropped.
        if (this.activity.actionListener.enabled) {
            ActivityFinishingErrorDialogFragment.showErrorDialog(((HostActivity) this.activity).fragments.host.fragmentManager, this.title, this.message, this.details);
        }
    }
}
