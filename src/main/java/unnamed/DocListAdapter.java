/*
 * Combines the platform list adapter, scroll listener and section indexer contracts with item
 * binding, filtering, availability and lifecycle calls for the document list. ItemListHolder only
 * wraps the list that is handed to bindItems.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

import java.util.List;

public interface DocListAdapter extends AbsListView.OnScrollListener, ListAdapter, SectionIndexer, DocListAdapterBase,
    SectionHeaderLookup {
    final class ItemListHolder {
        public final List items;

        public ItemListHolder(List list) {
            this.items = list;
        }
    }

    int getCardPosition(int i);

    void setSelectionListener(CompositeListener compositeListener);

    /**
     * Because this is an interface field, it is one instance, created once and shared by every
     * implementation.
     */
    ItemActionCallbacks.ItemActionCallbacksHolder CALLBACKS_HOLDER = new ItemActionCallbacks.ItemActionCallbacksHolder();

    void bindItems(ItemListHolder itemListHolder, int i);

    void setDataFilter(DocListCursorSpec docListCursorSpec);

    void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy);

    int getItemPosition(int i);

    boolean isInitialized();

    int getRowForPosition(int i);

    void release();

    void refresh();
}
