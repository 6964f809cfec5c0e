/*
 * Connects a confirm-or-cancel dialog to the upload activity. Confirming passes the share intent
 * saved at construction to dispatchShareIntent. Cancelling shows a string resource message through
 * the document provider and then finishes the activity, so no upload is dispatched.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.shareitem.UploadActivity;

public final class ActivityUploadCallback implements DataProvider.DialogCallbacks {
    private UploadActivity activity;
    private Intent intent;

    public ActivityUploadCallback(UploadActivity uploadActivity, Intent intent) {
        this.activity = uploadActivity;
        this.intent = intent;
    }

    @Override
    public final void onConfirm() {
        this.activity.dispatchShareIntent(this.intent);
    }

    @Override
    public final void onCancel() {
        this.activity.documentProvider.showMessage(this.activity.resources.getString(2131887302));
        ((Activity) this.activity).finish();
    }
}
