/*
 * Listens to every sub-adapter of an ActivityAdapter. Any change notification makes the owner
 * rebuild its ranges and then call notifyDataSetChanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class MergedRecyclerViewAdapterObserver extends RecyclerView.AdapterDataObserver {
  private ActivityAdapter owner;

  MergedRecyclerViewAdapterObserver(ActivityAdapter owner2) {
    super();
    this.owner = owner2;
  }

  @Override
  public final void onChanged() {
    super.onChanged();
    this.owner.rebuildRanges();
    this.owner.notifyDataSetChanged();
  }

  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount) {
    // Each range event is handled as a full change, so the merged adapter never forwards partial
    // position updates.
    onChanged();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    onChanged();
  }
}
