/*
 * Matches an entry whose EntrySpec equals the owning EntryQueryCallable's entrySpec; the argument
 * must be EntryAttributes.
 */
package unnamed;

final class EntrySpecFilter implements Predicate {
    private EntryQueryCallable query;

    EntrySpecFilter(EntryQueryCallable query) {
        this.query = query;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((EntryAttributes) obj).getEntrySpec().equals(this.query.entrySpec);
    }
}
