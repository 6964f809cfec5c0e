/*
 * Feeds a single bitmap to the Android print framework. onLayout reports a one-page document and
 * stores the attributes chosen for it. onWrite later reads those stored attributes, so it depends
 * on onLayout having run first. The rendering itself is handed to an AsyncPrintTask, which gets
 * the owning PrintHelper, the bitmap, the mode and the destination.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

final class BitmapPrintAdapter extends PrintDocumentAdapter {
    private String title;
    private int mode;
    private Bitmap bitmap;
    private PrintAttributes attributes;
    private PrintHelper.PrintListener listener;
    private PrintHelper owner;

    BitmapPrintAdapter(PrintHelper printHelper, String title, int mode, Bitmap bitmap) {
        this.owner = printHelper;
        this.title = title;
        this.mode = mode;
        this.bitmap = bitmap;
        this.listener = null;
    }

    @Override
    public final void onLayout(PrintAttributes old, PrintAttributes attrs, CancellationSignal cancellation, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        this.attributes = attrs;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.title).setContentType(1).setPageCount(1).build();
        // The second argument tells the framework whether the layout changed. It is true whenever
        // the new attributes differ from the previous ones, so a layout pass with identical
        // attributes reports no change.
        callback.onLayoutFinished(info, !attrs.equals(old));
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellation, PrintDocumentAdapter.WriteResultCallback callback) {
        PrintHelper owner = this.owner;
        PrintAttributes attrs = this.attributes;
        PrintAttributes printAttributes;
        // The task receives two attribute sets: the adjusted one and the attributes exactly as
        // laid out. They are the same object only when the owner's handlesMinMargins flag is true.
        if (owner.handlesMinMargins) {
            printAttributes = attrs;
        } else {
            // Copy of the requested attributes with zero minimum margins
            printAttributes = owner.copyAttributes(attrs).setMinMargins(new PrintAttributes.Margins(0, 0, 0, 0)).build();
        }
        ((AsyncTask) new AsyncPrintTask(owner, cancellation, printAttributes, this.bitmap, attrs, this.mode, destination, callback)).execute(new Void[0]);
    }

    @Override
    public final void onFinish() {
    }
}
