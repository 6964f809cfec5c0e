/*
 * Presents the top edge of each added page, the page top plus the view's top padding, as a
 * read-only Integer list read live from the view.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.pdf.PaginatedView;

import java.util.AbstractList;

public final class PageOffsetList extends AbstractList {
    private PaginatedView view;

    public PageOffsetList(PaginatedView paginatedView) {
        this.view = paginatedView;
    }

    @Override
    public final Object get(int index) {
        return Integer.valueOf(view.pageTops[index] + view.topPadding);
    }

    @Override
    public final int size() {
        return view.addedPages;
    }
}
