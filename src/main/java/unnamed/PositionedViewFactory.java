/*
 * Lets one child section ask for views by its own positions: each getChildView reads the current
 * merged index and maps the local position through positions[sectionIndex] to an overall position
 * before delegating to the parent provider.
 */
package unnamed;

import android.view.View;

final class PositionedViewFactory<T extends ItemCountProvider> implements ChildViewProvider {
    private ChildViewProvider parentFactory;
    private int sectionIndex;
    private Supplier<MergedAdapterIndex<T>> stateSupplier;

    /**
     * A null provider or supplier throws NullPointerException, and a negative index throws
     * IllegalArgumentException naming the value.
     */
    PositionedViewFactory(ChildViewProvider childViewFactory, Supplier<MergedAdapterIndex<T>> supplier, int adapterIndex) {
        if (childViewFactory == null) {
            throw new NullPointerException();
        }
        this.parentFactory = childViewFactory;
        if (supplier == null) {
            throw new NullPointerException();
        }
        this.stateSupplier = supplier;
        if (!(adapterIndex >= 0)) {
            throw new IllegalArgumentException(Preconditions.format("adapterIndex=%s", new Object[]{Integer.valueOf(adapterIndex)}));
        }
        this.sectionIndex = adapterIndex;
    }

    @Override
    public final View getChildView(int position) {
        MergedAdapterIndex<T> index = (MergedAdapterIndex) this.stateSupplier.get();
        int sectionIndexInOverall = this.sectionIndex;
        return this.parentFactory.getChildView(index.positions[sectionIndexInOverall][position]);
    }
}
