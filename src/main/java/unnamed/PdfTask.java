package unnamed;

import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

/**
 * Base class for tasks run by the {@link ViewerComponents#decodeThread}.
 * @param <T> the type of the task result.
 */
public abstract class PdfTask<T> {
    /**
     * The loader object this task is loading for.
     */
    public final ViewerComponents loader;

    /** The priority of this task. */
    public final Priority priority;
    /**
     * Whether the async task failed.
     */
    public boolean failed = false;
    /**
     * Whether onCancelled has already been posted to UI thread.
     */
    public boolean cancelPosted = false;
    /**
     * Creates an instance of PdfTask.
     */
    PdfTask(ViewerComponents loader, Priority priority) {
        this.loader = loader;
        this.priority = priority;
    }

    /**
     * Gets human readable task name for logs
     */
    protected abstract String getTaskName();
    /**
     * Executes the task and returns its result.
     * <p>
     * If the task fails or yields no result, a cancellation is posted and null is returned.
     */
    protected final T execute() {
        // This builder is discarded, so nothing is logged when the task starts.
        String msg = String.valueOf(this);
        new StringBuilder(12 + String.valueOf(msg).length()).append("Start task: ").append(msg);

        RealtimeStopwatch stopwatch = new RealtimeStopwatch();
        try {
            // Runs on the decode thread; a null remote means the service is not connected or the
            // document is not ready.
            PdfDocumentRemote remote = getRemoteDocument();
            T result;
            if (remote != null) {
                // We do have a remote document... let's do the work.
                result = doInBackground(remote);
            } else {
                Log.w(getTaskName(), "No PdfDocumentRemote available... service crashed ? -- Try reconnect.");
                // Requests the remote document again so a later task can find the connection.
                this.loader.sheetData.getRemoteDocument(this.loader.paintProvider.name);
                result = null;
            }
            if (result != null) {
                Object[] objArr = new Object[]{this.toString(), this.describeResult(result), SystemClock.elapsedRealtime() - stopwatch.startTime};
                String.format("Finish task: %s result=%s time=%dms", objArr);
                // Only a non-null result returns here; null results, remote errors and runtime
                // errors fall through to the cancel path.
                return result;
            }
            Log.w(getTaskName(), String.format("Task %s result is null (time=%dms). ", this.toString(),
                    (SystemClock.elapsedRealtime() - stopwatch.startTime)));
        } catch (RemoteException e) {
            this.failed = true;
            ViewerErrorLogger.logThrowable(getTaskName(), "doInBackground", e);
        } catch (RuntimeException e) {
            this.failed = true;
            // Runtime errors mark the task failed and are logged and rethrown, so the cancel path
            // below does not run for them.
            ViewerErrorLogger.logAndRethrow(getTaskName(), "doInBackground", e);
        } finally {
            // Clearing the current task in finally keeps it cleared on every exit, including a
            // rethrow.
            this.loader.sheetData.currentTask = null;
        }
        // The cancelPosted flag makes sure onCancelled is posted to the UI thread at most once per
        // task.
        if (!this.cancelPosted) {
            this.cancelPosted = true;
            MainThreadUtils.post(new CancelTask(this));
        }
        if (this.failed) {
            this.loader.onTaskFailed();
        }
        return null;
    }

    /**
     * Converts task result into short string
     */
    protected String describeResult(T result) {
        return result == null ? "null" : result.toString();
    }
    /**
     * Returns the remote document the task is to be executed on, or null if the
     * document is not connected and loaded.
     */
    protected PdfDocumentRemote getRemoteDocument() {
        PdfLoaderService sheetData = this.loader.sheetData;
        // Ordinary tasks need a connected remote and a ready document; LoadDocumentTask overrides
        // this because it is what makes the document ready.
        if (sheetData.remote != null && sheetData.ready) {
            return this.loader.sheetData.getRemoteDocument(getTaskName());
        }
        return null;
    }

    /**
     * Executes the given task in the context of a remote document.
     *
     * This method is called from {@link #execute}.
     */
    protected abstract T doInBackground(PdfDocumentRemote remote) throws RemoteException;

    /**
     * Run on the UI thread when the task failed or produced no result.
     */
    protected abstract void onCancelled();

    /**
     * Publishes the result to the given callback.
     */
    protected abstract void deliverResult(LoaderCallbacks callbacks, T result);

    /**
     * Delivers a callback indicating the task was cancelled.
     */
    public void notifyCancelled(LoaderCallbacks callbacks) {
    }
}
