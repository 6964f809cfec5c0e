/*
 * Runnable that reports PdfStatus.NONE to the callbacks the holder keeps weakly, and only logs a
 * warning once they have been collected.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.viewer.pdflib.PdfStatus;

/** Notifies the weakly held loader callbacks that the status is {@link PdfStatus#NONE}. */
public final class WeakStatusNotifier implements Runnable {
    private WeakPdfLoaderCallbacks holder;
    public WeakStatusNotifier(WeakPdfLoaderCallbacks holder) {
        this.holder = holder;
    }
    @Override
    public final void run() {
        WeakPdfLoaderCallbacks weakCallbacks = this.holder;
        PdfStatus status = PdfStatus.NONE;
        // get() returns null after the callbacks have been garbage collected.
        LoaderCallbacks callbacks = weakCallbacks.callbacks.get();
        if (callbacks == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callbacks != null) {
            callbacks.onStatusChanged(status);
        }
    }
}
