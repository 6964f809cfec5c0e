/*
 * A predicate that lets a fixed number of entries pass, then matches every later one. The count
 * starts from the lazyFilteringLimit flag, read through the source's clientTracker.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

final class CountdownFilter implements Predicate {
    private int remaining;
    private EntryQueryCallable query;

    CountdownFilter(EntryQueryCallable query) {
        this.query = query;
        FlagStore clientTracker = this.query.source.clientTracker;
        this.remaining = DriveFileInfoSource.lazyFilteringLimit.read(clientTracker).intValue();
    }

    @Override
    public final boolean apply(Object obj) {
        // Decrementing before the test means a limit of 2 gives false, false, then true on the
        // third call.
        this.remaining--;
        return this.remaining < 0;
    }
}
