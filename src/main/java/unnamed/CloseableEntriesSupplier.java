package unnamed;

/**
 * Stateless singleton supplier; every call returns a new CloseableEntries.
 */
final class CloseableEntriesSupplier implements kvm {
    public static final kvm INSTANCE = new CloseableEntriesSupplier();

    private CloseableEntriesSupplier() {
    }

    @Override
    public final Object a() {
        return new EntryIterator.CloseableEntries();
    }
}
