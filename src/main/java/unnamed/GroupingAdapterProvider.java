/*
 * Supplies whatever adapter the grouping adapter's holder holds at the moment get is called,
 * rather than one captured at construction.
 */
package unnamed;

import com.google.android.apps.docs.doclist.grouping.DocListGroupingAdapter;

public final class GroupingAdapterProvider implements Supplier {
    private DocListGroupingAdapter adapter;

    public GroupingAdapterProvider(DocListGroupingAdapter docListGroupingAdapter) {
        this.adapter = docListGroupingAdapter;
    }

    @Override
    public final Object get() {
        return this.adapter.adapterHolder.getAdapter();
    }
}
