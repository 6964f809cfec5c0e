/*
 * A predicate that passes only entries whose Kind is not COLLECTION; EntryQueryCallable uses it to
 * skip collections.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

final class NonCollectionFilter implements Predicate {
    NonCollectionFilter() {
    }

    @Override
    public final boolean apply(Object obj) {
        return !((EntryAttributes) obj).getKind().equals(Kind.COLLECTION);
    }
}
