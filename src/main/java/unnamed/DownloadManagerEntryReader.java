/*
 * Reads download entries from the system DownloadManager, either one by id or many from a list of
 * ids with an optional status filter. Both methods fetch the manager from DownloadManagerProvider
 * on every call. When the manager is unavailable they return null or the empty list. The list path
 * queries in chunks and closes every cursor in a finally block; a null cursor or a tolerated query
 * failure returns the entries gathered so far.
 */
package unnamed;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

import java.util.List;

import javax.inject.Inject;

public final class DownloadManagerEntryReader {
    private DownloadManagerProvider downloadManagerProvider;

    @Inject
    public DownloadManagerEntryReader(DownloadManagerProvider downloadManagerProvider2) {
        this.downloadManagerProvider = downloadManagerProvider2;
    }

    /**
     * Returns null when the manager is unavailable, the cursor is null or no row matches.
     * Otherwise the first row becomes the entry.
     */
    public final DownloadManagerEntry getEntryById(long j) {
        DownloadManager.Query filterById = new DownloadManager.Query().setFilterById(new long[]{j});
        DownloadManager downloadManager = this.downloadManagerProvider.getDownloadManager();
        if (downloadManager != null) {
            Cursor query = downloadManager.query(filterById);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        return DownloadManagerEntry.fromCursor(query);
                    }
                    return null;
                } finally {
                    query.close();
                }
            }
        }
        return null;
    }

    public final ImmutableList<DownloadManagerEntry> getEntriesByIds(Iterable<Long> iterable, int i) {
        DownloadManager downloadManager = this.downloadManagerProvider.getDownloadManager();
        if (downloadManager == null) {
            return (ImmutableList<DownloadManagerEntry>) (ImmutableList) RegularImmutableList.EMPTY;
        }
        // Copied into a list so that batches can be cut by sublist. An empty input leaves min at
        // 0, which skips the loop and yields the empty list.
        List ids = Lists.newArrayList(iterable);
        ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder<>();
        // Query in batches of at most 500 ids.
        int min = Math.min(ids.size(), 500);
        int i2 = 0;
        while (i2 < min) {
            // The sublist [i2, min) is the current batch, converted to a long[] for setFilterById.
            DownloadManager.Query filterById = new DownloadManager.Query().setFilterById(Longs.toArray(ids.subList(i2, min)));
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(filterById);
            } catch (IllegalStateException e) {
                // From KitKat on the exception propagates. On older releases it is logged, and the
                // entries from earlier batches are returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    throw e;
                }
                if (5 >= LogConfig.level) {
                    Log.w("DownloadManagerEntryReader", "Recovering from DownloadManager.query exception", e);
                }
                immutableListBuilder.forceCopy = true;
                Object[] elements = immutableListBuilder.contents;
                int size = immutableListBuilder.size;
                if (size == 0) {
                    return (ImmutableList<DownloadManagerEntry>) (ImmutableList) RegularImmutableList.EMPTY;
                }
                return new RegularImmutableList<>(elements, size);
            }
            // A null cursor ends the scan and returns the entries collected up to that point. An
            // empty batch is skipped.
            if (cursor == null) {
                immutableListBuilder.forceCopy = true;
                Object[] elements = immutableListBuilder.contents;
                int size = immutableListBuilder.size;
                if (size == 0) {
                    return (ImmutableList<DownloadManagerEntry>) (ImmutableList) RegularImmutableList.EMPTY;
                }
                return new RegularImmutableList<>(elements, size);
            }
            try {
                if (cursor.moveToFirst()) {
                    do {
                        DownloadManagerEntry entry = DownloadManagerEntry.fromCursor(cursor);
                        // A filter of 0 keeps every row. Otherwise an entry is kept when its
                        // status shares a bit with i: with DownloadManager's flags, i = 8 | 16
                        // keeps only successful and failed downloads.
                        if (i == 0 || (i & entry.status) != 0) {
                            immutableListBuilder.add(entry);
                        }
                    } while (cursor.moveToNext());
                }
                // For 1200 ids the batches are [0,500), [500,1000) and [1000,1200). After the last
                // batch, i2 and min both equal 1200, and the loop ends.
                int i3 = min + 500;
                i2 = min;
                min = Math.min(ids.size(), i3);
            } finally {
                cursor.close();
            }
        }
        // Returns the shared empty list when nothing was kept, or else a list over the builder's
        // contents and size.
        immutableListBuilder.forceCopy = true;
        Object[] elements = immutableListBuilder.contents;
        int size = immutableListBuilder.size;
        if (size == 0) {
            return (ImmutableList<DownloadManagerEntry>) (ImmutableList) RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList<>(elements, size);
    }
}
