/*
 * List adapter and scroll listener for one section of the document list. It counts its items,
 * exposes its section indexer, and accepts a filter, an availability policy and bind or recycle
 * calls.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

public interface DocListSectionAdapter extends AbsListView.OnScrollListener, ListAdapter, ItemCountProvider, GridCountable {
    SectionIndexer getSectionIndexer();

    void setOnItemListener(CompositeListener compositeListener);

    void setDataFilter(DocListCursorSpec docListCursorSpec);

    boolean checkAvailability(AvailabilityPolicy availabilityPolicy);

    void onBind();

    void onRecycle();
}
