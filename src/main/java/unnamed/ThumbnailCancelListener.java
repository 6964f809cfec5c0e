/*
 * Stops a pending thumbnail load when its CancellationSignal fires by cancelling the stored
 * future. The title-based message is built and then discarded.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Future;

final class ThumbnailCancelListener implements CancellationSignal.OnCancelListener {
    private LegacyEntry entry;
    private Future future;

    ThumbnailCancelListener(final LegacyEntry entry, final Future future) {
        this.entry = entry;
        this.future = future;
    }

    @Override
    public final void onCancel() {
        final String string = String.valueOf(this.entry.getTitle());
        if (string.length() != 0) {
            "Cancel thumbnail fetching for: ".concat(string);
        } else {
            new String("Cancel thumbnail fetching for: ");
        }
        // cancel(true) allows the running load to be interrupted, and a thread blocked in
        // future.get() then receives CancellationException.
        this.future.cancel(true);
    }
}
