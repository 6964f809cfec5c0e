/*
 * Long-click handler for doc list entries that forwards the clicked entry to an item action
 * listener unless the adapter's view config suppresses taps.
 */
package unnamed;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    private ItemActionListener actionListener;
    private ItemActionCallbacks.ItemActionCallbacksHolder callbacks;
    private DocListViewAdapter adapter;

    ItemLongClickListener(DocListViewAdapter docListViewAdapter, ItemActionListener itemActionListener, ItemActionCallbacks.ItemActionCallbacksHolder itemActionCallbacksHolder) {
        this.adapter = docListViewAdapter;
        this.actionListener = itemActionListener;
        this.callbacks = itemActionCallbacksHolder;
    }

    /**
     * The view's tag must be a DocListEntryViewHolder; a null tag throws IllegalStateException.
     * The method returns false, leaving the click unconsumed, when disableTap or selectOnly is set
     * or the entry lookup finds nothing. Otherwise it calls onItemAction with the default
     * callbacks and returns true.
     */
    public final boolean onLongClick(View view) {
        boolean tapsSuppressed = false;
        DocListEntryViewHolder docListEntryViewHolder = (DocListEntryViewHolder) view.getTag();
        boolean hasHolder;
        if (docListEntryViewHolder != null) {
            hasHolder = true;
        } else {
            hasHolder = false;
        }
        if (hasHolder) {
            DocListViewAdapter docListViewAdapter = this.adapter;
            if (docListViewAdapter.viewConfig.disableTap || docListViewAdapter.viewConfig.selectOnly) {
                tapsSuppressed = true;
            }
            if (!tapsSuppressed) {
                EntryFields entryFields = this.adapter.entryLookup.getEntry(docListEntryViewHolder.getEntrySpec());
                if (entryFields != null) {
                    this.actionListener.onItemAction(view, entryFields, this.callbacks.defaultCallbacks);
                    return true;
                }
            }
            return false;
        }
        throw new IllegalStateException();
    }
}
