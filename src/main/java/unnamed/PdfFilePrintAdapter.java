/*
 * Lets the Android print framework print a PDF that already exists. Layout reports the name and
 * page count held by the PrintDocument. Write hands the copy of the document's file descriptor
 * into the print destination to a background task, which reports back through the framework's
 * write callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

/**
 * PrintAdapter to handle interaction with the framework.
 */
public final class PdfFilePrintAdapter extends PrintDocumentAdapter {
    public final PrintDocument document;

    public PdfFilePrintAdapter(PrintDocument document) {
        this.document = document;
    }

    @Override
    public final void onLayout(PrintAttributes oldPrintAttributes, PrintAttributes newPrintAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle extras) {
        PrintDocumentInfo.Builder documentInfo =
                new PrintDocumentInfo.Builder(document.documentName);
        documentInfo.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
        documentInfo.setPageCount(document.pageCount);
        PrintDocumentInfo finished = documentInfo.build();
        // False tells the framework that the layout has not changed since the last call.
        boolean arg2 = false;
        layoutResultCallback.onLayoutFinished(finished, arg2);

    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // The copy runs off the main thread, and the task reports to the callback itself.
        PdfFileWriteTask pdfWriteTask = new PdfFileWriteTask(this,
                cancellationSignal, destination, callback);
        ((AsyncTask) pdfWriteTask).execute(new Void[0]);

    }
}
