/*
 * Cancels the given download future, with interruption allowed, when the attached cancellation
 * signal fires.
 */
package unnamed;

import android.os.CancellationSignal;

final class FutureCanceller implements CancellationSignal.OnCancelListener {
    private EntryFuture future;

    FutureCanceller(EntryFuture entryFuture) {
        this.future = entryFuture;
    }

    public final void onCancel() {
        this.future.cancel(true);
    }
}
