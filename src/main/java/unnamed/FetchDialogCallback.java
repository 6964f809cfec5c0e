/*
 * Ties a running fetch to its progress dialog. Progress updates move the dialog out of
 * indeterminate mode. A successful fetch is passed to the handler's handleOpenable only if the
 * shared state can still move from FETCHING to FETCHED, so a fetch cancelled through
 * FetchCancelListener is dropped. A failure logs the error, shows a toast naming the file, marks
 * the state CANCELLED and closes the dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.Openable;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchDialogCallback implements ProgressFuture.FutureCallback {
    private FetchingActionHandler handler;
    private AtomicReference state;
    private ProgressDialog progressDialog;
    private FileRecord record;
    private Resumable resumable;
    private AuthenticatedUri uri;

    public FetchDialogCallback(FetchingActionHandler handler,
                               AtomicReference state,
                               ProgressDialog progressDialog,
                               FileRecord record,
                               Resumable resumable,
                               AuthenticatedUri uri) {
        this.handler = handler;
        this.state = state;
        this.progressDialog = progressDialog;
        this.record = record;
        this.resumable = resumable;
        this.uri = uri;
    }

    @Override
    public void onProgress(float progress) {
        this.progressDialog.setIndeterminate(false);
        // The fraction is scaled by 32768 before truncating, so 0.5 becomes 16384 on the dialog.
        this.progressDialog.setProgress((int) ((progress * 32768.0f)));
    }

    @Override
    public void onSuccess(Object result) {
        Openable fetchedOpenable = (Openable) result;
        // The compare-and-set means the result is handled at most once, and never after the state
        // has left FETCHING.
        if (this.state.compareAndSet(FetchingActionHandler.State.FETCHING, FetchingActionHandler.State.FETCHED)) {
            this.progressDialog.dismiss();
            this.handler.handleOpenable(this.record, this.resumable, fetchedOpenable);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        ViewerErrorLogger.logThrowable(this.handler.getName(), "startFetchAndThenPerformAction", t);
        // The toast duration comes from the handler's executor field.
        ToastOptions printSettings = this.handler.executor;
        Context context = this.handler.activity;
        Object[] objArr = new Object[1];
        FileRecord fileRecord = this.record;
        FileProperty<String> fileProperty = FileProperty.fileName;
        if (fileProperty == null) {
            throw new NullPointerException();
        }
        objArr[0] = fileProperty.readValue(fileRecord.bundle);
        Toast.makeText(context, context.getString(R.string.idd_permission_deny, objArr), printSettings.duration).show();
        this.state.set(FetchingActionHandler.State.CANCELLED);
        this.progressDialog.dismiss();
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.uri);
        // The builder is sized for the URI text plus 26 characters, the length of the fixed
        // prefix.
        return new StringBuilder(String.valueOf(valueOf).length() + 26).append("Fetch Dialog callback for ").append(valueOf).toString();
    }
}
