package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Clones the document without security.
 */
public final class CloneWithoutSecurityTask extends PdfTask<Boolean>{

    /**
     * Stream the cloned document is written to.
     */
    private FileOutputStream output;
    public CloneWithoutSecurityTask(ViewerComponents loader, FileOutputStream output) {
        this(loader, output, Priority.CLONE_PDF);
    }
    private CloneWithoutSecurityTask(ViewerComponents loader, FileOutputStream output, Priority clonePdf) {
        super(loader, clonePdf);
        this.output = output;
    }

    @Override
    protected final String getTaskName() {
        return "CloneDocumentWithoutSecurityTask";
    }

    @Override
    protected final void onCancelled() {
    }

    @Override
    protected final void deliverResult(LoaderCallbacks callbacks, Boolean result) {
        callbacks.onCloneFinished(result.booleanValue());
    }

    /**
     * Create a ParcelFileDescriptor based on our FileOutputStream and sends a clone-without-security
     * request to the remote document.
     */
    private Boolean cloneDocument(PdfDocumentRemote remote) throws RemoteException {
        // Any failure to get a descriptor reports false instead of throwing, so the caller just
        // sees an unsuccessful clone.
        FileDescriptor fd = null;
        try {
            fd = this.output.getFD();
            if (fd == null) {
                return Boolean.valueOf(false);
            }
        } catch (IOException e) {
            Log.w(getTaskName(), "Error creating a file descriptor from open file", e);
            return Boolean.valueOf(false);
        }
        try {
            // The descriptor is duplicated so the copy passed to the remote can be closed here on
            // its own.
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.dup(fd);
            if (parcelFileDescriptor == null) {
                return Boolean.valueOf(false);
            }
            // A RemoteException from this call still propagates, after the duplicate and the
            // output stream are closed below.
            boolean succeed;
            try {
                succeed = remote.verifyDocument(parcelFileDescriptor);
            } finally {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e2) {
                    Log.e(getTaskName(), "Error closing parcelFileDescriptor.", e2);
                }
                try {
                    // The output stream is closed once the remote call ends, so this task can be
                    // run only once per stream.
                    this.output.close();
                } catch (IOException e3) {
                    Log.e(getTaskName(), "Error closing fileOutputStream.", e3);
                }
            }
            return Boolean.valueOf(succeed);
        } catch (IOException e4) {
            Log.e(getTaskName(), "Error creating ParcelFileDescriptor.", e4);
            return Boolean.valueOf(false);
        }
    }

    @Override
    protected final Boolean doInBackground(PdfDocumentRemote remote) throws RemoteException {
        return cloneDocument(remote);
    }


}
