/*
 * Base for a recycler adapter section that shows at most one item, a header. The count is 1 only
 * while the subclass reports header content and visible is true, and 0 otherwise. Every item has
 * id 0 and view type 0, and binding does nothing unless a subclass overrides it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class SectionAdapterBase extends MergeableRecyclerAdapter {

    public boolean visible = true;

    public abstract boolean hasHeaderContent();

    public boolean isVisible() {
        return visible;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
      return hasHeaderContent() && isVisible() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
