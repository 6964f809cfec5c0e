/*
 * Accepts an entry unless it is cached and no longer pending.
 */
package unnamed;

final class ContentEntryFilter implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        LegacyEntry entry = (LegacyEntry) obj;
        return !(entry.isCached() && !entry.isPending());
    }
}
