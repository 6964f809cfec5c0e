/*
 * Runs the entry query for a DriveFileInfoSource and returns a FilteredEntryIterator over it. It
 * queries the source's docListQuery, or wraps a single lookup when there is no query. It filters
 * out collections and hands EntrySpecFilter, when an entrySpec is set, and then CountdownFilter to
 * advanceUntil. Finally it stores a size. On EntryFetchException it logs and returns null, so
 * callers of call must handle null.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Locale;
import java.util.concurrent.Callable;

public final class EntryQueryCallable implements Callable {
    public final EntrySpec entrySpec;
    public final DriveFileInfoSource source;

    public EntryQueryCallable(DriveFileInfoSource source, EntrySpec entrySpec) {
        this.source = source;
        this.entrySpec = entrySpec;
    }

    private final FullEntryCursor runQuery() {
        FilteredEntryIterator filteredEntryIterator;
        try {
            // Without a docListQuery only the source's own entrySpec is loaded, in a
            // SingleEntryCursor. The callable's entrySpec is used solely for the filter below.
            FullEntryCursor uploadAwareCursor = this.source.docListQuery != null ? this.source.entryCache.queryEntries(this.source.docListQuery.criterionSet, this.source.docListQuery.appliedSort, this.source.docListQuery.fieldSet, this.source.docListQuery.limit) : new SingleEntryCursor(this.source.entryCache.getEntry(this.source.entrySpec));
            FilteredEntryIterator.Builder builder = new FilteredEntryIterator.Builder(uploadAwareCursor, new NonCollectionFilter());
            if (this.entrySpec != null) {
                EntrySpecFilter entrySpecFilter = new EntrySpecFilter(this);
                builder.iterator.advanceUntil(entrySpecFilter);
            }
            CountdownFilter countdownFilter = new CountdownFilter(this);
            builder.iterator.advanceUntil(countdownFilter);
            FilteredEntryIterator iterator = builder.iterator;
            // The size excludes the scanned run: with 50 rows, runStart 10 and scanPosition 30,
            // size is 50 - 20 = 30.
            iterator.size = iterator.entryCursor.getCount() - (iterator.scanPosition - iterator.runStart);
            Object[] debugArgs = {iterator.runStart, iterator.scanPosition, iterator.size, iterator.entryCursor.getCount()};
            filteredEntryIterator = builder.iterator;
        } catch (EntryFetchException e) {
            if (6 >= LogConfig.level) {
                Log.e("DriveFileInfoSource", String.format(Locale.US, "Query failed: EntryLoaderException", new Object[0]));
            }
            filteredEntryIterator = null;
        }
        return filteredEntryIterator;
    }

    @Override
    public final Object call() {
        return runQuery();
    }
}
