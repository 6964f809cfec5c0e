/*
 * Forwards data-set events to a MergedDocListAdapter: a change becomes notifyDataSetChanged and an
 * invalidation becomes notifyDataSetInvalidated on that adapter.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

final class AdapterDataObserver extends DataSetObserver {
  private MergedDocListAdapter adapter;

  AdapterDataObserver(MergedDocListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onChanged() {
    ((BaseAdapter) adapter).notifyDataSetChanged();
  }

  public final void onInvalidated() {
    adapter.notifyDataSetInvalidated();
  }
}
