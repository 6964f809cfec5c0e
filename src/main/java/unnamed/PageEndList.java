/*
 * Presents the bottom edge of each added page as a read-only Integer list, read live from the
 * paginated view's arrays.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.pdf.PaginatedView;

import java.util.AbstractList;

public final class PageEndList extends AbstractList {
    private PaginatedView view;

    public PageEndList(PaginatedView paginatedView) {
        this.view = paginatedView;
    }

    @Override
    public final Object get(int index) {
        PaginatedView paginatedView = this.view;
        // Bottom is page top plus top padding plus height; for example, a top of 500, padding of
        // 20 and height of 800 give 1320.
        return Integer.valueOf(paginatedView.pageDimensions[index].height + (paginatedView.pageTops[index] + paginatedView.topPadding));
    }

    @Override
    public final int size() {
        return view.addedPages;
    }
}
