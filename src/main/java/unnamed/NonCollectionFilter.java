package unnamed;

import com.google.android.apps.docs.entry.Kind;

final class NonCollectionFilter implements kuy {
    NonCollectionFilter() {
    }

    @Override
    public final boolean a(Object obj) {
        // Keeps every entry that is not a folder.
        return !((EntryAttributes) obj).getKind().equals(Kind.COLLECTION);
    }
}
