/*
 * Wraps the entry handling of ContentEntryEditor in a SearchStateLoader transaction. acquire()
 * begins the transaction and requires the entry to exist, commit() marks it successful after the
 * parent commit, and release() ends it after the parent release. A caller is therefore expected to
 * call acquire, then optionally commit, then release.
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SearchEntryLoader extends ContentEntryEditor {
    private SearchStateLoader searchStateLoader;

    @Inject
    SearchEntryLoader(SearchStateLoader searchStateLoader2, EntryRepository<EntrySpec> entryRepository, ContentResolverHelper contentResolverHelper) {
        super(entryRepository, contentResolverHelper);
        this.searchStateLoader = searchStateLoader2;
    }

    // Opens a transaction that release() ends; it is ended here only when acquiring fails.
    @Override
    final void acquire(EntrySpec entrySpec) throws EntryException {
        this.searchStateLoader.beginTransaction();
        try {
            if (this.searchStateLoader.getEntry(entrySpec) != null) {
                super.acquire(entrySpec);
            } else {
                // An unknown entry spec throws EntryException, and the catch ends the transaction
                // before rethrowing.
                throw new EntryException();
            }
        } catch (Throwable th) {
            this.searchStateLoader.endTransaction();
            throw th;
        }
    }

    @Override
    final void commit() {
        // If super.commit() throws, the transaction is never marked successful.
        super.commit();
        this.searchStateLoader.setTransactionSuccessful();
    }

    @Override
    final void release() {
        super.release();
        this.searchStateLoader.endTransaction();
    }
}
