package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One kind of row of the doc list's recycler: makes its view holders and binds an item into one.
 */
public interface DocListViewAdapterDelegate<VH extends RecyclerView.ViewHolder, T> {
    void bindView(VH viewHolder, T item);

    VH createViewHolder(Context context, ViewGroup parent);
}
