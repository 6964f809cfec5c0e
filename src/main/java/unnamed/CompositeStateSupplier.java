/*
 * Builds a fresh MergedAdapterIndex over the owning CompositeSectionAdapter's sections on every
 * get call.
 */
package unnamed;

final class CompositeStateSupplier implements Supplier {
    private CompositeSectionAdapter owner;

    CompositeStateSupplier(CompositeSectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return new MergedAdapterIndex<>(this.owner.sections);
    }
}
