/*
 * Sets whether an entry is pinned for offline use by submitting a one-entry operation batch for
 * the entry's account. When pinning while external storage is unavailable, it also shows a warning
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.dialogs.PinWarningDialogFragment;

import javax.inject.Inject;

public final class OfflinePinner {
    @Inject
    public OfflinePinner(Context context2, BatchOperationQueue pinManager2) {
        this.context = context2;
        this.pinManager = pinManager2;
    }

    public final void setPinned(LegacyEntry entry, boolean pinned) {
        if (entry == null) {
            throw new NullPointerException();
        }
        boolean isPinned = entry.isPending();
        // The entry's pending flag is read as its current pinned state; when it already matches
        // the request, no batch is built.
        if (pinned != isPinned) {
            OperationBatch.OperationBatchBuilder batchBuilder = this.pinManager.newBuilder(entry.getEntryAccountId());
            if (pinned) {
                batchBuilder.addTrashedEntry(entry.getEntrySpec());
                // Warn when pinning while external storage is not mounted.
                if (!"mounted".equals(Environment.getExternalStorageState()) && this.context instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) this.context;
                    ((DialogFragment) new PinWarningDialogFragment()).show(hostActivity.fragments.host.fragmentManager, "pin_warning");
                }
            } else {
                batchBuilder.addUntrashedEntry(entry.getEntrySpec());
            }
            // The batch is submitted whether or not the warning was shown, so pinning proceeds
            // even without mounted storage.
            this.pinManager.submitBatch(batchBuilder.build(), null);
        }
    }

    private Context context;
    private BatchOperationQueue pinManager;
}
