/*
 * Reports a click on a document row, or on its more-actions button, to an item action listener. It
 * passes the view, the row's position, the entry looked up in the holder's repository and the
 * holder's content state.
 */
package unnamed;

import android.view.View;

final class DocItemClickListener implements View.OnClickListener {
    DocItemClickListener(DocViewHolder holder2, ItemActionListener callback2) {
        this.holder = holder2;
        this.callback = callback2;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is reported when the holder has no entry spec bound or when its repository
        // returns no entry for that spec.
        if (this.holder.entrySpec != null) {
            EntryFields readOnlyEntry = this.holder.bindings.getEntry(this.holder.entrySpec);
            if (readOnlyEntry != null) {
                ItemActionListener doclistHandler = this.callback;
                DocViewHolder holder = this.holder;
                // Falls back to the adapter position when no position was cached.
                doclistHandler.onItemActionAt(view, holder.cachedPosition >= 0 ? holder.cachedPosition : holder.mOwnerRecyclerView == null ? -1 : holder.mOwnerRecyclerView.getAdapterPositionFor(holder), readOnlyEntry, this.holder.contentState);
            }
        }
    }

    private ItemActionListener callback;
    private DocViewHolder holder;
}
