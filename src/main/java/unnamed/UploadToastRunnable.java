/*
 * Shows a short toast of the given message resource through the upload activity's application
 * context; messageResId must be non-null, since run unboxes it.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.apps.docs.shareitem.UploadActivity;

public final class UploadToastRunnable implements Runnable {
    private UploadActivity activity;
    private Integer messageResId;

    UploadToastRunnable(UploadActivity uploadActivity, Integer num) {
        this.activity = uploadActivity;
        this.messageResId = num;
    }

    @Override
    public final void run() {
        Toast.makeText(((Activity) this.activity).getApplicationContext(), this.messageResId.intValue(), 0).show();
    }
}
