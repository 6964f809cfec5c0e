/*
 * Builds a fresh GridRowIndex on each get from the grouping adapter's holder and its current group
 * sections, matching what GroupedViewSource expects from its supplier.
 */
package unnamed;

import com.google.android.apps.docs.doclist.grouping.DocListGroupingAdapter;

public final class GroupingSectionProvider implements Supplier {
    private DocListGroupingAdapter adapter;

    public GroupingSectionProvider(DocListGroupingAdapter docListGroupingAdapter) {
        this.adapter = docListGroupingAdapter;
    }

    @Override
    public final Object get() {
        return new GridRowIndex(this.adapter.adapterHolder, 1, this.adapter.groupSections);
    }
}
