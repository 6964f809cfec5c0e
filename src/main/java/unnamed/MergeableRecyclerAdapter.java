/*
 * RecyclerView adapter that also reports how many view types it uses.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class MergeableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public abstract int getViewTypeCount();
}
