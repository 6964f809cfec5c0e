/*
 * Handles the action icon beside one listed entry of the information card. If the removal policy
 * forbids removing the entry and it is not the root item, a long toast naming both entries is
 * shown and nothing else happens. Otherwise, a removable shortcut gets a confirmation dialog
 * first. Any other entry has its EntryOperationRunnable queued at once on the adapter's executor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class EntryActionClickListener implements OnClickListener {
    private EntryFields entry;
    /**
     * True only when rebuildRows found the entry to be a shortcut the policy lets be removed. It
     * picks the dialog path over the immediate one.
     */
    private boolean removable;
    private InformationCardAdapter owner;

    EntryActionClickListener(InformationCardAdapter owner, EntryFields entry, boolean removable) {
        this.owner = owner;
        this.entry = entry;
        this.removable = removable;
    }

    public final void onClick(View view) {
        boolean rootItem = "root".equals(entry.getResourceId());
        InformationCardAdapter owner;
        EntryFields entry;
        boolean removable;
        // The root item passes even when canRemove is false. In that case removable is false too,
        // so its operation is queued without a dialog.
        if (!this.owner.entryCapabilities.canRemove((EntryAttributes) this.entry) && !rootItem) {
            Context context = this.owner.context;
            Context context1 = this.owner.context;
            Object[] args = new Object[2];
            args[0] = this.owner.currentEntry.getFileName();
            args[1] = this.entry.getFileName();
            Toast toast = Toast.makeText(context,context1.getString(2131887476, args) , 1);
            toast.show();
        } else {
            owner = this.owner;
            entry = this.entry;
            removable = this.removable;
            if (removable) {
                android.app.AlertDialog.Builder builder = new DialogBuilder(owner.context);
                builder.setTitle(owner.context.getString(2131887077));
                Context context2 = owner.context;
                Object[] args2 = new Object[2];
                args2[0] = owner.currentEntry.getFileName();
                args2[1] = entry.getFileName();
                builder.setMessage(context2.getString(2131887475, args2));
                // Only the positive button queues the operation, through ConfirmClickListener. The
                // negative button does nothing beyond the dialog closing itself.
                builder.setPositiveButton(owner.context.getString(2131887458), new ConfirmClickListener(owner, entry));
                builder.setNegativeButton(0x1040000, new NoOpClickListener());
                builder.show();
            } else {
                Resources resources = owner.context.getResources();
                Object[] args3 = new Object[2];
                args3[0] = owner.currentEntry.getFileName();
                args3[1] = entry.getFileName();
                Runnable runnable = new EntryOperationRunnable(owner, entry, resources.getString(2131887477, args3));
                owner.executor.execute(runnable);
            }
        }
    }
}
