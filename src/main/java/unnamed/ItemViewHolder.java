package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Recycler holder of one navigation or card list row, linked one-to-one with the ListItem bound
 * into it.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
  public ListItem item;

  public ItemViewHolder(View itemView) {
    super(itemView);
  }
}
