/*
 * Stateless singleton function mapping a LegacyEntry to its entry spec, used by getPendingView and
 * getDirtyView.
 */
package unnamed;

final class EntrySpecExtractor implements Function {
    public static final Function INSTANCE = new EntrySpecExtractor();

    private EntrySpecExtractor() {
    }

    @Override
    public final Object apply(Object legacyEntry) {
        return ((LegacyEntry) legacyEntry).getEntrySpec();
    }
}
