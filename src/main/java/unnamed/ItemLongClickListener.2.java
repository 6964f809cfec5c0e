package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
  private CarouselViewHolder holder;
  private CarouselViewHolder.ItemActionListener listener;

  ItemLongClickListener(CarouselViewHolder holder, CarouselViewHolder.ItemActionListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public final boolean onLongClick(View v) {
    RecyclerView.u uVar = (RecyclerView.u) holder;
    // Position is -1 when the holder isn't attached to a recycler.
    int position = uVar.p == null ? -1 : uVar.p.c(uVar);
    listener.onItemAction(v, position);
    // Always reports the long press as handled, so no ordinary click follows it.
    return true;
  }
}
