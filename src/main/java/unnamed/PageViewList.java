/*
 * Presents the mosaic view of each child of the paginated view as a live list; every child must be
 * a PageItem, or get throws ClassCastException.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.pdf.PaginatedView;

import java.util.AbstractList;

public final class PageViewList extends AbstractList {
    private PaginatedView view;

    public PageViewList(PaginatedView paginatedView) {
        this.view = paginatedView;
    }

    @Override
    public final Object get(int index) {
        return ((PageItemContract.PageItem) this.view.getChildAt(index)).getMosaicView();
    }

    @Override
    public final int size() {
        return view.getChildCount();
    }
}
