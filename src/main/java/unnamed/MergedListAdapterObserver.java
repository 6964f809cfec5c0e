/*
 * Listens to every child of a MergedListAdapter. On a change or invalidation it first rebuilds the
 * parent's ranges and then notifies the parent's own observers, so they see fresh counts.
 */
package unnamed;

import android.database.DataSetObserver;

final class MergedListAdapterObserver extends DataSetObserver {
  private MergedListAdapter parent;

  MergedListAdapterObserver(MergedListAdapter parent) {
    super();
    this.parent = parent;
  }

  @Override
  public final void onChanged() {
    this.parent.rebuildRanges();
    this.parent.observable.notifyChanged();
  }

  public final void onInvalidated() {
    this.parent.rebuildRanges();
    this.parent.observable.notifyInvalidated();
  }
}
