/*
 * Runs on the UI thread after the content load fails. It hides the progress view of the callback's
 * activity and then shows the error dialog for that activity.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.ErrorDialogFragment;

final class ContentErrorRunnable implements Runnable {
    private ContentListCallback callback;

    ContentErrorRunnable(ContentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.activity.progressView.setVisibility(View.GONE);
        BackupContentListActivity backupContentListActivity = this.callback.activity;
        ErrorDialogFragment.show(backupContentListActivity);
    }
}
