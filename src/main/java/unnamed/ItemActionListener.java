/*
 * Callbacks for an action on an entry's view; the second one also receives an index.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(View view, EntryFields entry, ItemActionCallbacks callbacks);
    void onItemActionAt(View view, int index, EntryFields entry, ItemActionCallbacks callbacks);
}
