/*
 * Runnable that asks the doc list's current adapter to refresh its views through
 * notifyDataSetChanged, and does nothing when the list has no adapter.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

public final class AdapterRefresher implements Runnable {
    private DocListView docListView;

    public AdapterRefresher(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void run() {
        ListAdapter adapter = ((ListView) this.docListView.listView).getAdapter();
        // ListView wraps its adapter when header or footer views exist, so the change is reported
        // on the wrapped adapter. That adapter must be a BaseAdapter or the cast throws
        // ClassCastException.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter != null) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
