package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A view binder that handles only some of the items of its model type.
 */
public interface ConditionalViewBinder<VH extends RecyclerView.ViewHolder, M> extends DocListViewAdapterDelegate<VH, M> {
    boolean canBind(M item);
}
