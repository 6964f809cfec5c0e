package unnamed;

/**
 * Accepts entries unless they are cached and have nothing pending.
 */
final class ContentEntryFilter implements Criterion {
    @Override
    public final boolean test(Object obj) {
        LegacyEntry entry = (LegacyEntry) obj;
        return !(entry.isCached() && !entry.isPending());
    }
}
