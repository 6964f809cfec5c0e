/*
 * Contract for a grid section adapter: beyond the counts and scroll callbacks it inherits, it
 * takes a cursor spec as source, receives loaded data, builds item and row views, exposes a
 * section indexer, and is released when done.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

public interface SectionAdapter extends OnScrollListener, ItemCountProvider, GridCountable {
    void setSource(DocListCursorSpec doclistCursorSpec);

    void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy);

    SectionIndexer getSectionIndexer();

    /**
     * DocGridSectionAdapter takes its new cursor from this listener's map.
     */
    void onDataLoaded(CompositeListener compositeListener);

    void releaseView(View view);

    View getView(boolean numColumns, int position, int viewListPosition, int trueViewPosition, View convertView,
            ViewGroup parent);

    View getRowView(boolean numColumns, int position, int viewRowPosition, int trueViewPosition,
            View convertView, ViewGroup parent);

    void notifyChanged();

    void release();

}
