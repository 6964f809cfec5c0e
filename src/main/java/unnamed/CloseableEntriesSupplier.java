/*
 * Singleton supplier that returns a new EntryIterator.CloseableEntries object on every get call.
 */
package unnamed;

final class CloseableEntriesSupplier implements Supplier {
    public static final Supplier INSTANCE = new CloseableEntriesSupplier();

    private CloseableEntriesSupplier() {
    }

    @Override
    public final Object get() {
        return new EntryIterator.CloseableEntries();
    }
}
