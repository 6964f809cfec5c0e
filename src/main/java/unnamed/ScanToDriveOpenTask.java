/*
 * Loads one entry for ScanToDriveActivity and decides where the activity goes next. If no entry is
 * found, it posts a not-found toast through the activity's errorNotifier. If an entry loads, it
 * opens the entry, shows an error through accountSelector, or starts the document scanner for the
 * target folder. Every path finishes the activity, and so does each cancellation check.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.drive.capture.DocScannerActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shortcut.ScanToDriveActivity;

public final class ScanToDriveOpenTask extends EntryAsyncTask {
    private ScanToDriveActivity activity;
    private EntrySpec targetSpec;

    /**
     * spec is the entry to load and is handed to EntryAsyncTask. targetSpec is kept for the
     * scanner launch and must be non-null by the time that branch runs.
     */
    public ScanToDriveOpenTask(ScanToDriveActivity activity, EntrySpec spec, EntrySpec targetSpec) {
        super(spec);
        this.activity = activity;
        this.targetSpec = targetSpec;
    }

    @Override
    protected final void onEmpty() {
        EntryHelper errorHandler = this.activity.errorNotifier;
        String notFoundMsg = this.activity.getResources().getString(R.string.shortcut_error_file_not_found);
        // obtainMessage builds a message with what 0 and the ToastSpec as its object, and
        // sendMessage queues it on the errorNotifier's handler.
        errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(notFoundMsg, 81)));
        this.activity.finish();
    }

    @Override
    public final void onEntryLoaded(EntryFields entry) {
        // Checks run in order, read-only first and shared-with-me second, so a read-only shared
        // entry takes the read-only branch.
        if (entry.isReadOnly()) {
            if (this.activity.flagStore.trashEnabled) {
                SelectionItem selectionItem = new SelectionItem(entry);
                // When opening, the activity's own launch intent and the entry's account id are
                // passed to IntentFactory along with the selection item.
                Intent open = IntentFactory.createIntent(this.activity, selectionItem, entry.getEntryAccountId(), this.activity.getIntent());
                this.activity.startActivity(open);
            } else {
                this.activity.accountSelector.setMessage(this.activity.getString(R.string.shortcut_error_file_trashed, new Object[]{entry.getFileName()}));
            }
        } else if (entry.isSharedWithMe()) {
            this.activity.accountSelector.setMessage(this.activity.getString(R.string.shortcut_error_file_inaccessible, new Object[]{entry.getFileName()}));
        } else {
            ScanToDriveActivity context = this.activity;
            EntrySpec security = this.targetSpec;
            // The explicit check makes a missing target fail with NullPointerException before the
            // scanner intent is built.
            if (security == null) {
                throw new NullPointerException();
            }
            Intent intent3 = DocScannerActivity.createIntent(context, security.accountId, security);
            // FLAG_ACTIVITY_FORWARD_RESULT
            intent3.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            // With FLAG_ACTIVITY_FORWARD_RESULT, the scanner returns its result to whoever started
            // this activity, which matters because this activity finishes right after starting it.
            this.activity.startActivity(intent3);
        }
        // This runs after every branch, including those that only set a message.
        this.activity.finish();
    }

    @Override
    public final boolean isCancelled() {
        // Checking for cancellation also finishes the activity, so any call to isCancelled ends
        // the activity even when the task is not cancelled.
        this.activity.finish();
        return super.isCancelled();
    }
}
