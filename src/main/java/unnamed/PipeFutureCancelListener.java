/*
 * Cancels the download future that feeds a reliable pipe when the caller's cancellation signal
 * fires, with interruption allowed.
 */
package unnamed;

import android.os.CancellationSignal;

final class PipeFutureCancelListener implements CancellationSignal.OnCancelListener {
    private EntryFuture future;

    PipeFutureCancelListener(EntryFuture entryFuture) {
        this.future = entryFuture;
    }

    public final void onCancel() {
        this.future.cancel(true);
    }
}
