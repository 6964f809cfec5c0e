/*
 * Cancel handler for the progress dialog shown during entry creation: it clears the shared dialog
 * reference, cancels the creation task with interruption and finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicReference;

final class CancelDialogListener implements OnCancelListener {
    private AtomicReference dialogRef;
    private CreateNewDocActivityBase host;
    private AsyncTask task;

    CancelDialogListener(CreateNewDocActivityBase host, AtomicReference dialogRef, AsyncTask task) {
        this.host = host;
        this.dialogRef = dialogRef;
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // With the reference cleared, CreateEntryTask.onPostExecute finds no dialog to dismiss.
        dialogRef.set(null);
        task.cancel(true);
        ((Activity) host).finish();
    }
}
