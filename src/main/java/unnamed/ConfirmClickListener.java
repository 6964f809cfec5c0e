/*
 * Handles the positive button of the removal confirmation dialog. It formats a status message from
 * the current entry's name and the chosen entry's name. It then queues an EntryOperationRunnable
 * for that pair on the adapter's executor, so the batch is built off the click callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private EntryFields entry;
    private InformationCardAdapter owner;

    ConfirmClickListener(InformationCardAdapter owner, EntryFields entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        InformationCardAdapter owner = this.owner;
        EntryFields entry = this.entry;
        Resources resources = owner.context.getResources();
        Object[] args = new Object[2];
        args[0] = owner.currentEntry.getFileName();
        args[1] = entry.getFileName();
        Runnable runnable = new EntryOperationRunnable(owner, entry, resources.getString(2131887477, args));
        owner.executor.execute(runnable);
    }
}
