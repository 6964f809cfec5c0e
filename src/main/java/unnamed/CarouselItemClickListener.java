/*
 * Forwards a click on a carousel item to an item-action listener, along with the holder's adapter
 * position at the moment of the click.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class CarouselItemClickListener implements View.OnClickListener {
  private CarouselViewHolder holder;
  private CarouselViewHolder.ItemActionListener listener;

  CarouselItemClickListener(CarouselViewHolder holder, CarouselViewHolder.ItemActionListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    RecyclerView.ViewHolder uVar = (RecyclerView.ViewHolder) holder;
    // The position is -1 when the holder has no owning RecyclerView, so listeners receive -1
    // rather than an error.
    int position = uVar.mOwnerRecyclerView == null ? -1 : uVar.mOwnerRecyclerView.getAdapterPositionFor(uVar);
    listener.onItemAction(v, position);
  }
}
