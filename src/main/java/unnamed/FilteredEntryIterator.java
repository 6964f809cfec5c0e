package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A delegating entry cursor that filters entries for a predicate.
 */
public final class FilteredEntryIterator extends WrappingEntryCursor {

    /**
     * Filtered position; -1 means before first, and size means after last.
     */
    private int currentIndex;

    /** The next position of the parent cursor to scan for matching entries. */
    public int scanPosition;

    /** The number of entries this cursor reports. */
    public int size;

    /** The index of the next position to store a matching entry. */
    public int runStart;

    /** A map from the filtered index at the start of each run to its offset in the parent cursor. */
    private SortedMap<Integer, Integer> runIndex;

    /**
     * Applied to the parent cursor at each scanned position; a null predicate is rejected.
     */
    private Predicate<EntryAttributes> predicate;

    FilteredEntryIterator(
            FullEntryCursor entryCursor,
            Predicate<EntryAttributes> predicate) {
        super(entryCursor);
        this.runIndex = new TreeMap<Integer, Integer>();
        if (predicate == null) throw new NullPointerException();
        this.predicate = predicate;
        this.currentIndex = -1;
    }

    /**
     * Advance the parent cursor until we find an entry matching the predicate, or we reach the end.
     */
    private final void advanceOne() throws EntryAccessor.EntryUnavailableException {
        // A run starts at the first scan and again after any rejected parent entry.
        boolean isStartOfRun = scanPosition == 0;
        while (scanPosition < entryCursor.getCount()) {
            entryCursor.moveToPosition(scanPosition);
            if (predicate.apply(entryCursor)) {
                if (isStartOfRun) {
                    Object[] objArr = {runStart, scanPosition};
                    // Stores the offset, not the parent position. Example: parent 0 and 1
                    // rejected, 2 accepted, gives 0 to 2, so filtered 0 maps to parent 2.
                    runIndex.put(Integer.valueOf(runStart), Integer.valueOf(scanPosition - runStart));
                }
                Object[] objArr2 = {runStart, scanPosition};
                runStart++;
                scanPosition++;
                return;
            }
            // A gap means the next match begins a new run with a larger offset.
            isStartOfRun = true;
            scanPosition++;
        }
        // At the end, marks the offset after the last match without overwriting an existing run.
        if (isStartOfRun && !runIndex.containsKey(Integer.valueOf(runStart))) {
            Object[] objArr3 = {runStart, scanPosition};
            runIndex.put(Integer.valueOf(runStart), Integer.valueOf(scanPosition - runStart));
        }
    }

    @Override
    public final int getCount() {
        // size is never updated within this class, so the count is whatever callers set.
        return this.size;
    }

    @Override
    public final int getPosition() {
        return this.currentIndex;
    }

    @Override
    public final boolean isAfterLast() {
        return this.currentIndex >= this.size;
    }

    @Override
    public final boolean isLast() {
        return this.currentIndex == getCount() - 1;
    }

    @Override
    public final boolean moveToNext() {
        // Moving past the end parks the index at the count and reports false.
        if ((1 + this.currentIndex) >= getCount()) {
            this.currentIndex = getCount();
            return false;
        }
        try {
            moveToFilteredPosition(1 + this.currentIndex);
            return true;
        } catch (EntryAccessor.EntryUnavailableException e) {
            return false;
        }
    }

    @Override
    public final boolean moveToFirst() {
        if (getCount() == 0) {
            // Sets the index to 0 (after last) on an empty cursor.
            this.currentIndex = 0;
            return false;
        }
        try {
            moveToFilteredPosition(0);
            return true;
        } catch (EntryAccessor.EntryUnavailableException e) {
            return false;
        }
    }

    @Override
    public final void moveToPosition(int position) {
        try {
            moveToFilteredPosition(position);
        } catch (EntryAccessor.EntryUnavailableException e) {
            // FullEntryCursor declares no exception here, so an unavailable position is thrown
            // undeclared, as EntryCursor.moveToPosition does.
            throw FilteredEntryIterator.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void moveToFilteredPosition(int position) throws EntryAccessor.EntryUnavailableException {
        // Invalid positions update the index to the matching edge before throwing.
        if (position < 0) {
            this.currentIndex = -1;
            throw new EntryAccessor.CursorPositionException(position);
        } else if (position >= getCount()) {
            this.currentIndex = getCount();
            throw new EntryAccessor.CursorPositionException(position);
        }
        if (this.currentIndex != position) {
            // Advance until we have enough entries to identify this position
            while (position >= this.runStart && this.scanPosition < this.entryCursor.getCount()) {
                advanceOne();
            }
            int count = getCount();
            if (position < 0 || position > count) {
                throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(position, count, "index"));
            }
            // The greatest run start at or before the position gives the offset to apply.
            SortedMap<Integer, Integer> headMap = runIndex.headMap(Integer.valueOf(position + 1));
            if (headMap.isEmpty()) {
                // No run can exist before position 0 if nothing was scanned, which is an invariant
                // failure.
                throw new IllegalStateException();
            }
            int i = position + headMap.get(headMap.lastKey());
            Object[] objArr = {position, Integer.valueOf(i)};
            // The parent cursor is moved too, so reads after this call see the filtered entry.
            this.entryCursor.moveToPosition(i);
            this.currentIndex = position;
        }
    }

    /**
     * Advance until the parent cursor is exhausted or an entry satisfies {@code stopCriteria}.
     */
    public final void advanceUntil(Predicate<EntryAttributes> stopCriteria) {
        boolean stop;
        do {
            try {
                // Stops when the parent cursor is exhausted; an unavailable entry also ends the
                // scan.
                if (this.scanPosition >= this.entryCursor.getCount()) {
                    return;
                }
                advanceOne();
                // The criteria sees the parent cursor's current entry after the advance step.
                stop = stopCriteria.apply(this.entryCursor);
            } catch (EntryAccessor.EntryUnavailableException e) {
                return;
            }
        } while (!stop);
    }

    /**
     * Creates a {@link FilteredEntryIterator}.
     */
    public static final class Builder {

        public FilteredEntryIterator iterator;

        public Builder(
                FullEntryCursor entryCursor,
                Predicate<EntryAttributes> predicate) {
            // The iterator is created at once and exposed through this public field.
            this.iterator = new FilteredEntryIterator(entryCursor, predicate);
        }
    }
}
