/*
 * Copies the document's file descriptor, byte for byte, into the print destination on a background
 * thread. It then tells the framework either that all pages were written or that the write failed.
 * The adapter's document supplies both the source descriptor and the title passed on failure.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter.WriteResultCallback;

final class PdfFileWriteTask extends AsyncTask<Void, Void, Void> {
    private PdfFilePrintAdapter adapter;
    private CancellationSignal cancelSignal;
    private ParcelFileDescriptor destination;
    private WriteResultCallback callback;

    PdfFileWriteTask(PdfFilePrintAdapter adapter,
         CancellationSignal cancelSignal,
         ParcelFileDescriptor destination,
         WriteResultCallback callback) {
        super();
        this.adapter = adapter;
        this.cancelSignal = cancelSignal;
        this.destination = destination;
        this.callback = callback;
        // Registered at construction, so a cancel from the print framework reaches this task even
        // before it runs.
        this.cancelSignal.setOnCancelListener(new PdfWriteCancelListener(this));
    }

    @Override
    protected final Void doInBackground(Void... params) {
        Void copyTask = copyDocument();
        return copyTask;
    }

    private final Void copyDocument() {
        try {
            IOUtils.copy(new ParcelFileDescriptor.AutoCloseInputStream(
                    adapter.document.descriptor),
                    new ParcelFileDescriptor.AutoCloseOutputStream(destination));
            // ALL_PAGES is reported whatever ranges were asked for, since the whole file is copied
            // as it is.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            ViewerErrorLogger.logThrowable("PdfFilePrinter", "onWrite", e);
            // Any exception from the copy lands here, and the document's title is passed as the
            // failure message.
            callback.onWriteFailed(adapter.document.title);
        }
        return null;
    }
}
