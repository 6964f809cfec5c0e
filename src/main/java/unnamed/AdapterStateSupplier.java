/*
 * Builds a fresh MergedAdapterIndex over the owning CompositeListAdapter's sections each time get
 * is called.
 */
package unnamed;

final class AdapterStateSupplier implements Supplier {
    private CompositeListAdapter owner;

    AdapterStateSupplier(CompositeListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return new MergedAdapterIndex<>(this.owner.sections);
    }
}
