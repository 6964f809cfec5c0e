/*
 * Read-only wrapper around another ContentSyncRecordStore. Each query goes to the delegate and its
 * result is wrapped in an unmodifiable view, so callers cannot change the delegate's sets through
 * this object, while later changes made in the delegate still show through.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UnmodifiableExtensionIndex implements ContentSyncRecordStore {
    private ContentSyncRecordStore delegate;

    public UnmodifiableExtensionIndex(ContentSyncRecordStore delegate) {
        // A null delegate is rejected at construction rather than on the first query.
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Set<ContentSyncRecord> getAll() {
        return Collections.unmodifiableSet(this.delegate.getAll());
    }

    @Override
    public final Set<ContentSyncRecord> getByAccount(String str) {
        return Collections.unmodifiableSet(this.delegate.getByAccount(str));
    }

    @Override
    public final Set<ContentSyncRecord> getByEntry(String str) {
        return Collections.unmodifiableSet(this.delegate.getByEntry(str));
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate.toString();
    }
}
