/*
 * Background task that opens the document through the remote service, using a file descriptor from
 * the loader's paint provider and an optional password. doInBackground turns the service's int
 * result into a PdfStatus and, on success, records page count and linearization. deliverResult
 * then updates the listener factory and the connection flags and sends the status to the matching
 * callback. getRemoteDocument is overridden so the task can run before the document is marked
 * loaded.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.viewer.pdflib.PdfStatus;
import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

/**
 * Opens a Pdf document in the current loader.
 */
public final class LoadDocumentTask extends PdfTask<PdfStatus>{

    /** Pdf viewer instance. */
    private ViewerComponents loader2;
    /** Password to open protected documents. */
    private String password;
    /**
     * Set by doInBackground only when the status is LOADED and read later by deliverResult;
     * otherwise these stay 0 and false.
     */
    private int pageCount;
    private boolean linearized;

    LoadDocumentTask(ViewerComponents loader){
        this(loader,null);
    }
    public LoadDocumentTask(ViewerComponents loader, String password) {
        super(loader,Priority.INITIALIZE);
        this.loader2=loader;
        this.password=password;
    }

    @Override
    protected final PdfStatus doInBackground(PdfDocumentRemote remote) throws RemoteException {
        PdfStatus status;
        // Without a paint provider there is nothing to open, so FILE_ERROR is returned without
        // calling the service.
        if(loader2.paintProvider==null){
            ViewerErrorLogger.sink.log(String.format("%s: %s", "PdfLoader", "Can't load file (data unavailable)"));
            Log.e("PdfLoader", "Can't load file (data unavailable)");
            status= PdfStatus.FILE_ERROR;
        }else {
            ParcelFileDescriptor fd = loader2.paintProvider.openFd(loader2.tileSource);
            // A descriptor of -1 is treated the same as a missing one.
            if (fd == null||fd.getFd()==-1) {
                ViewerErrorLogger.logError("PdfLoader", "Can't load file (doesn't open) ", loader2.paintProvider.toString());
                status= PdfStatus.FILE_ERROR;
            }else {
                int status_value = remote.openDocument(fd, this.password);
                // The remote int is used as an index into PdfStatus.values(), so its values must
                // match the enum's declaration order.
                status = PdfStatus.values()[status_value];
                if(status== PdfStatus.LOADED){
                    this.pageCount=remote.getPageCount();
                    this.linearized=remote.isReady();
                }
            }
        }
        return  status;

    }

    @Override
    protected final String getTaskName() {
        return "LoadDocumentTask";
    }

    @Override
    protected final void onCancelled() {
    }

    /**
     * Updates the UI based on the result
     */
    @Override
    protected final void deliverResult(LoaderCallbacks callbacks, PdfStatus result) {
        if (loader2.listenerFactory != null) {
            loader2.listenerFactory.state = result.ordinal();
        }
        int i;
        // The switch is on ordinals, not names. Ordinal 2 takes the loaded path, ordinal 1 the
        // password path, and ordinals 0, 3 and 4 are forwarded as plain status changes. Any other
        // ordinal does nothing beyond the state update above.
        switch (result.ordinal()) {
            case 0:
            case 3:
            case 4:
                callbacks.onStatusChanged(result);
                return;
            case 1:
                if (loader2.listenerFactory != null) {
                    loader2.listenerFactory.passwordProvided = true;
                }
                // validated is true only if a non-empty password was supplied; a null or empty
                // password reports false.
                if(TextUtils.isEmpty(this.password))
                {
                    i=0;
                }else{
                    i=1;
                }
                callbacks.onPasswordChecked(i!=0);
                return;
            case 2:
                PdfLoaderService sheetData = loader2.sheetData;
                // With no remote, the loaded flags stay false and only an error is logged, but the
                // listener update and callbacks below still run.
                if (sheetData.remote == null) {
                    ViewerErrorLogger.logError("PdfConnection", "setDocumentLoaded", "Document loaded but Remote == null");
                } else {
                  boolean b = true;
                    sheetData.documentLoaded = b;
                    sheetData.ready = b;
                }
                if (loader2.listenerFactory != null) {
                    loader2.listenerFactory.pageCount = this.pageCount;
                    loader2.listenerFactory.linearized = this.linearized;
                }
                TrackerHelper.AbstractTracker abstractTracker = TrackerHelper.tracker;
                // The page count is tracked both as a bucketed label and as the raw number.
                abstractTracker.trackPdfInfoWithValue("pages", TrackerHelper.bucketPageCount(this.pageCount), this.pageCount);
                String valueOf2 = Boolean.toString(this.linearized);
                if (this.linearized) {
                    i = 1;
                } else {
                    i = 0;
                }
                // isLinearized is tracked as the string "true" or "false" with the value 1 or 0.
                abstractTracker.trackPdfInfoWithValue("isLinearized", valueOf2, i);
                callbacks.onDocumentLoaded(this.pageCount);
                return;
            default:
        }
    }

    /**
     * Gets the remote document without requiring it to be loaded, since this task loads it.
     */
    @Override
    protected final PdfDocumentRemote getRemoteDocument() {
        // Unlike the base version, this skips the remote != null && ready check, because ready is
        // only set after this task succeeds.
        String taskName = getTaskName();
        return this.loader2.sheetData.getRemoteDocument(taskName);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.loader2.paintProvider);
        return new StringBuilder(18 + String.valueOf(valueOf).length()).append("LoadDocumentTask(").append(valueOf).append(")").toString();
    }
}
