/*
 * Cancels the given progress task when the dialog is cancelled; passing true allows a running
 * background thread to be interrupted.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.shareitem.UploadActivity;

public final class TaskCancelListener implements DialogInterface.OnCancelListener {
    private UploadActivity.ProgressTask task;

    public TaskCancelListener(UploadActivity.ProgressTask progressTask) {
        this.task = progressTask;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(true);
    }
}
