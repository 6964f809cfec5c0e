/*
 * Keeps a registry of sync records plus two multimap indexes over them, which are filled as
 * records are added through the set returned by getAll. Adding a new record files each of its
 * updated and conflict ids under byExtension, and each of its added and removed ids under byType.
 * Lookups return unmodifiable views of one key's records. The registry refuses remove and
 * retainAll, and its clear empties the registry and both indexes together.
 */
package unnamed;

import android.util.Log;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class ExtensionIndex implements ContentSyncRecordStore {
    /**
     * Public index from each updated or conflict id to its records, filled by RegistrySet.add and
     * emptied by its clear.
     */
    public final SetMultimap<String, ContentSyncRecord> byExtension = new LinkedHashMultimap<>();
    private RegistrySet allEntries = new RegistrySet();
    /**
     * Public index from each added or removed id to its records, maintained the same way.
     */
    public final SetMultimap<String, ContentSyncRecord> byType = new LinkedHashMultimap<>();

    final class RegistrySet extends AbstractSet<ContentSyncRecord> {
        private Set<ContentSyncRecord> entries = new LinkedHashSet<>();
        private ExtensionIndex self;

        RegistrySet() {
            super();
            this.self = ExtensionIndex.this;
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final boolean add(ContentSyncRecord record) {
            if (record == null) {
                throw new NullPointerException();
            }
            // A record already present makes add return false and is not indexed again.
            boolean add = this.entries.add(record);
            if (add) {
                for (String str : Iterables.concat(Collections.unmodifiableList(record.updatedIds), Collections.unmodifiableList(record.conflictIds))) {
                    // "pdf" passes; "PDF" fails on case and "tar.gz" fails on the dot, yet both
                    // are still put into byExtension below after the warning.
                    boolean valid = str.equals(str.toLowerCase(Locale.US)) && !str.contains(".");
                    if (!valid) {
                        Object[] args = {str, record};
                        if (5 >= LogConfig.level) {
                            Log.w("DriveAppSetImpl", String.format(Locale.US, "Invalid extension %s for %s", args));
                        }
                    }
                    this.self.byExtension.put(str, record);
                }
                for (String str : Iterables.concat(Collections.unmodifiableList(record.addedIds), Collections.unmodifiableList(record.removedIds))) {
                    this.self.byType.put(str, record);
                }
            }
            return add;
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final void clear() {
            // All three collections are cleared together so the indexes never refer to records the
            // registry no longer holds.
            this.entries.clear();
            this.self.byExtension.clear();
            this.self.byType.clear();
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final boolean contains(Object obj) {
            return this.entries.contains(obj);
        }

        @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
        public final Iterator<ContentSyncRecord> iterator() {
            // The iterator is wrapped as unmodifiable, so records cannot be removed while
            // iterating either.
            Iterator it = this.entries.iterator();
            if (it != null) {
                return Iterators.unmodifiableIterator(it);
            }
            throw new NullPointerException();
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final boolean remove(Object obj) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final int size() {
            return this.entries.size();
        }
    }

    @Override
    public final Set<ContentSyncRecord> getAll() {
        return this.allEntries;
    }

    @Override
    public final Set<ContentSyncRecord> getByAccount(String str) {
        boolean valid = true;
        // Applies the same lowercase, no-dot rule as indexing, but here a failing key throws
        // IllegalArgumentException, so "Pdf" throws while "pdf" returns its records; a null key
        // throws NullPointerException from equals.
        if (!(str.equals(str.toLowerCase(Locale.US)) && !str.contains("."))) {
            valid = false;
        }
        if (valid) {
            return Collections.unmodifiableSet(this.byExtension.get(str));
        }
        throw new IllegalArgumentException(Preconditions.format("Invalid extension: %s", new Object[]{str}));
    }

    @Override
    public final Set<ContentSyncRecord> getByEntry(String str) {
        // Unlike getByAccount, no format rule is applied; only null is rejected.
        if (str != null) {
            return Collections.unmodifiableSet(this.byType.get(str));
        }
        throw new NullPointerException();
    }
}
