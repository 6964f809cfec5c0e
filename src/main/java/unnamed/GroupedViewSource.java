/*
 * Wraps another ChildViewProvider and translates each requested position through a GridRowIndex
 * before delegating to it. The index comes from a supplier that is asked again on every call, so
 * the translation follows whatever the supplier returns at that moment. Both collaborators are
 * required at construction.
 */
package unnamed;

import android.view.View;

public class GroupedViewSource implements ChildViewProvider {
    private ChildViewProvider parent;
    private Supplier<GridRowIndex> adapterProvider;

    public GroupedViewSource(ChildViewProvider childViewProvider, Supplier<GridRowIndex> supplier) {
        if (childViewProvider == null) {
            throw new NullPointerException();
        }
        this.parent = childViewProvider;
        if (supplier == null) {
            throw new NullPointerException();
        }
        this.adapterProvider = supplier;
    }

    @Override
    public final View getChildView(int i) {
        return this.parent.getChildView(this.adapterProvider.get().getRowIndexOf(i));
    }

    @Override
    public String toString() {
        // Only the wrapped provider is listed, appended directly onto the helper's chain of value
        // holders.
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(GroupedViewSource.class.getSimpleName());
        ChildViewProvider parent = this.parent;
        MoreObjects.ToStringHelper.ValueHolder holder = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = holder;
        dumpBuilder.holderTail = holder;
        holder.value = parent;
        holder.name = "parent";
        return dumpBuilder.toString();
    }
}
