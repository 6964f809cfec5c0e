/*
 * Reports a long click on a bound row to the listener, without a position. It returns false,
 * leaving the event unconsumed, when the holder has no entry spec or its repository has no entry
 * for it.
 */
package unnamed;

import android.view.View;

final class DocItemLongClickListener implements View.OnLongClickListener {
    DocItemLongClickListener(DocViewHolder holder2, ItemActionListener callback2) {
        this.holder = holder2;
        this.callback = callback2;
    }

    public final boolean onLongClick(View view) {
        if (this.holder.entrySpec == null) {
            return false;
        }
        EntryFields readOnlyEntry = this.holder.bindings.getEntry(this.holder.entrySpec);
        if (readOnlyEntry == null) {
            return false;
        }
        this.callback.onItemAction(view, readOnlyEntry, this.holder.contentState);
        return true;
    }

    private ItemActionListener callback;
    private DocViewHolder holder;
}
