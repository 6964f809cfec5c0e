/*
 * Reports a long press on a carousel item to the item action listener, along with the holder's
 * adapter position, and always consumes the press.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class CarouselItemLongClickListener implements View.OnLongClickListener {
  private CarouselViewHolder holder;
  private CarouselViewHolder.ItemActionListener listener;

  CarouselItemLongClickListener(CarouselViewHolder holder, CarouselViewHolder.ItemActionListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public final boolean onLongClick(View v) {
    RecyclerView.ViewHolder uVar = (RecyclerView.ViewHolder) holder;
    // A holder that is no longer attached to a recycler view gets position -1, which is passed to
    // the listener unchanged.
    int position = uVar.mOwnerRecyclerView == null ? -1 : uVar.mOwnerRecyclerView.getAdapterPositionFor(uVar);
    listener.onItemAction(v, position);
    return true;
  }
}
