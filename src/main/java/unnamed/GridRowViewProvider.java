/*
 * Decorates a row-level ChildViewProvider so callers can ask for the view of a single item. The
 * item position becomes a grid row through the GridRowIndex the supplier currently holds, the
 * parent supplies that row's view, and the item's view is picked from the row by its offset from
 * the row's first position. The index is fetched afresh on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.view.DocGridRowLinearLayout;

/*
 * {@link ChildViewProvider} decorator that exposes thumbnail-level views from a grid view with
 * items grouped into rows.
 */
public class GridRowViewProvider implements ChildViewProvider {
    private ChildViewProvider parentViewProvider;
    private Supplier<GridRowIndex> rowSpansProvider;

    public GridRowViewProvider(ChildViewProvider view, Supplier<GridRowIndex> rowSpans) {
        if (view == null) {
            throw new NullPointerException();
        }
        this.parentViewProvider = view;
        if (rowSpans == null) {
            throw new NullPointerException();
        }
        this.rowSpansProvider = rowSpans;
    }

    @Override
    public final View getChildView(int position) {
        GridRowIndex.RowPosition rowPosition;
        View rowView;
        GridRowIndex rowSpans = this.rowSpansProvider.get();
        // getRowIndexOf and getRowPosition share the same reversed shift, so rowNumber leads back
        // to the same internal row.
        int rowNumber = rowSpans.getRowIndexOf(position);

        rowView = this.parentViewProvider.getChildView(rowNumber);

        if (rowView instanceof DocGridRowLinearLayout) {
            rowPosition = rowSpans.getRowPosition(rowNumber);
            // With 3 columns, item 4 lies in a row starting at position 3, so child 1 is returned;
            // a null or any other view type yields null.
            return ((ViewGroup) rowView).getChildAt(position - rowPosition.startPosition);
        }

        return null;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = new MoreObjects.ToStringHelper(GridRowViewProvider.class.getSimpleName());
        MoreObjects.ToStringHelper.ValueHolder parentHolder = new MoreObjects.ToStringHelper.ValueHolder();
        helper.holderTail.next = parentHolder;
        helper.holderTail = parentHolder;
        parentHolder.value = this.parentViewProvider;
        parentHolder.name = "parent";
        return helper.toString();
    }
}
