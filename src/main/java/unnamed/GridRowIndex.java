/*
 * Lays a grouped cursor out as a grid in which each group gets one header row followed by its
 * items packed columnCount per row, and converts between item positions and row indices. The
 * constructor does all the work once: computeRowStarts probes the source for where each group
 * begins, computeRowSpans turns those starts into header rows and item counts, and rowCount
 * follows from the last span. getRowIndexOf, getRowPosition and isRowStart only read the resulting
 * immutable maps, so they reflect the source as it was at construction. When reversed is true,
 * every row index a caller passes or receives is one less than the internal row, hiding internal
 * row 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.SortedMap;

/*
 * Determines and caches row information.
 */
public class GridRowIndex {
    /*
     * The number of rows in the grid.
     */
    public int rowCount;
    /*
     * Count of items in the list.
     */
    private int itemCount;
    /*
     * Whether the first row is left out of the row indices used by callers.
     */
    public boolean reversed;
    /*
     * The number of columns in this grid.
     */
    private int columnCount;
    /*
     * Map from the position where a group starts to the GroupItem of that group.
     */
    private ImmutableSortedMap<Integer, GroupItem> rowItems;

    /**
     * Map from the row where a group starts to the RowSpan of that group.
     */
    private ImmutableSortedMap<Integer, RowSpan> rowSpans;

    /**
     * Map from the position where a group starts to the row where that group starts.
     */
    private ImmutableSortedMap<Integer, Integer> rowStartIndices;

    public GridRowIndex(GridCountable source, int columnCount2, boolean reversed2) {
        this.itemCount = source.getCount();
        this.columnCount = columnCount2;
        // computeRowSpans reads rowItems and itemCount, so both must be assigned first; it also
        // fills rowStartIndices as a side effect.
        this.rowItems = computeRowStarts(source);
        this.rowSpans = computeRowSpans();
        this.reversed = reversed2;
        // No spans when the source is empty or position 0 cannot be read; rowCount is then 0 and
        // getRowIndexOf throws IllegalStateException.
        if (this.rowSpans.isEmpty()) {
            this.rowCount = 0;
            return;
        }
        int lastRow = this.rowSpans.lastKey();
        // Rows run through the last group's header row plus its item rows rounded up: with 3
        // columns and a last span at row 3 holding 2 items, rowCount = 1 + 3 + (2 + 2) / 3 = 5.
        this.rowCount = 1 + (lastRow
                + (this.rowSpans.get(lastRow).count + this.columnCount - 1) / this.columnCount);
    }

    /**
     * Computes row spans for all rows.
     */
    private ImmutableSortedMap<Integer, RowSpan> computeRowSpans() {
        // builder collects header row to RowSpan for rowSpans; builder2 collects group start
        // position to header row for rowStartIndices.
        ImmutableSortedMap.Builder builder = ImmutableSortedMap.naturalOrder();
        ImmutableSortedMap.Builder builder2 = ImmutableSortedMap.naturalOrder();
        int i = 0;
        if (!this.rowItems.isEmpty()) {
            // computeRowStarts always records position 0 first, so the first group starts at
            // position 0 and row 0.
            int previousStart = this.rowItems.firstKey();
            GroupItem previousItem = this.rowItems.get(Integer.valueOf(previousStart));
            builder2.put(Integer.valueOf(previousStart), Integer.valueOf(0));
            GroupItem groupValue = previousItem;
            int row = 0;
            // Each later group start closes the previous span: the row counter moves past one
            // header row plus the previous group's item rows rounded up. With 3 columns and groups
            // A at 0 and B at 5, row becomes 0 + 1 + (5 + 2) / 3 = 3, so span (A, 0, 5) is stored
            // at row 0 and position 5 maps to row 3.
            for (Map.Entry<Integer, GroupItem> entry : this.rowItems.tailMap(Integer.valueOf(previousStart + 1)).entrySet()) {
                int position2 = entry.getKey();
                row++;
                row += ((position2 - previousStart) + (this.columnCount - 1)) / this.columnCount;
                GroupItem groupValue2 = entry.getValue();
                builder.put(Integer.valueOf(i),
                        new RowSpan(groupValue, previousStart, position2 - previousStart));
                builder2.put(Integer.valueOf(position2), Integer.valueOf(row));
                // i now holds the header row of the group that starts at position2, where its span
                // will be stored.
                i = row;
                previousStart = position2;
                groupValue = groupValue2;
            }
            // The last group has no following start, so its size runs up to itemCount.
            builder.put(Integer.valueOf(i),
                    new RowSpan(groupValue, previousStart, this.itemCount - previousStart));
        }
        // Assigned here rather than in the constructor; it stays empty when rowItems is empty.
        this.rowStartIndices = builder2.build();
        return builder.build();
    }

    /**
     * Computes positions where rows start (based on underlying grouping,
     * regardless of the number of columns).
     *
     * Returns a map from cursor position to group item for that row.
     */
    private static ImmutableSortedMap<Integer, GroupItem> computeRowStarts(GridCountable source) {
        ImmutableSortedMap.Builder builder;

        int start1;
        GroupItem item1 = null;
        int dataCount = source.getCount();
        // An empty source yields an empty map, which leaves rowCount at 0.
        if (dataCount == 0) {
            return ImmutableSortedMap.of();
        }

        builder = ImmutableSortedMap.naturalOrder();
        // get the first group item
        try {
            item1 = source.getRowItem(0);
        } catch (EntryAccessor.EntryUnavailableException e) {
            // If position 0 cannot be read, the whole index is treated as empty.
            return ImmutableSortedMap.of();
        }

        builder.put(Integer.valueOf(0), item1);

        // item2 is the current group, start1 the last position known to belong to it, searchStart
        // the doubling step, and end1 an exclusive limit that shrinks at each unreadable position.
        GroupItem item2 = item1;
        start1 = 0;
        int searchStart = 1;
        int end1 = dataCount;
        // Relies on each group's items being contiguous; a group lying wholly between two probes
        // of the same group is not seen. With 10 items, A at 0–6 and B at 7–9, probes hit 1 and 3,
        // then 7, which differs; bisection between 3 and 7 reads 5 and 6, records 7 as B, and the
        // next probe is clamped to 9, ending with {0: A, 7: B}.
        top: while (start1 < end1 - 1) {
            int start1Candidate = start1 + searchStart;
            int end1Candidate = start1Candidate < end1 ? start1Candidate : end1 - 1;
            
            // get the group item further along, doubling the step while the group stays the same
            try {
                item1 = source.getRowItem(end1Candidate);
            } catch (EntryAccessor.EntryUnavailableException e) {
                // An unreadable candidate caps end1 there and the loop retries with the same step,
                // so positions from it onward are never grouped.
                end1 = end1Candidate;
                continue;
            }
            if (item1.equals(item2)) {
                start1 = end1Candidate;
                searchStart <<= 1;
                continue;
            }
            // The boundary lies after searchStart2 and at or before searchEnd; bisection keeps
            // searchStart2 in the current group and searchEnd in a different one, with item1
            // tracking the group at searchEnd.
            int searchEnd = end1Candidate;
            int searchStart2 = start1;
            while (searchEnd - searchStart2 > 1) {
                int mid = searchStart2 + ((searchEnd - searchStart2) / 2);
                GroupItem midItem;
                try {
                    midItem = source.getRowItem(mid);
                } catch (EntryAccessor.EntryUnavailableException e) {
                    // An unreadable midpoint caps end1 and resumes the outer search from the last
                    // position known to be in the current group.
                    end1 = mid;
                    start1 = searchStart2;
                    continue top;
                }
                if (midItem.equals(item2)) {
                    searchStart2 = mid;
                } else {
                    searchEnd = mid;
                    item1 = midItem;
                }
            }
            // searchEnd is the first position of the new group, which becomes the current group
            // for the next probes.
            builder.put(Integer.valueOf(searchEnd), item1);
            item2 = item1;
            start1 = searchEnd;
        }
        return builder.build();
    }
    
    /**
     * One group stored in rowSpans under its header row: the group item, its first cursor position
     * and its item count. Negative positions or counts throw IllegalArgumentException and a null
     * item NullPointerException; a count of 0 is allowed.
     */
    static final class RowSpan {
        /**
         * Grouping value of the items in the span.
         */
        public final GroupItem item;
        /**
         * Cursor position of the span start.
         */
        public final int startPosition;
        /**
         * Total number of items in the span.
         */
        public final int count;

        RowSpan(GroupItem item, int startCursorPosition, int numberOfEntriesInTheRow) {
            if (startCursorPosition < 0) {
                throw new IllegalArgumentException();
            }
            if (numberOfEntriesInTheRow < 0) {
                throw new IllegalArgumentException();
            }
            if (item == null) {
                throw new NullPointerException();
            }
            this.item = item;
            this.startPosition = startCursorPosition;
            this.count = numberOfEntriesInTheRow;
        }
    }

    /**
     * Requires a non-empty index whose first group starts at 0, else IllegalStateException. Finds
     * the group as the greatest start at or below itemPosition, then adds the item's row within
     * the group to the group's header row; the +1 steps past the header and is dropped when
     * reversed. With 3 columns and groups at 0 and 5, item 4 maps to 4 / 3 + 0 + 1 = 2 and item 6
     * to 0 + 3 + 1 = 4.
     */
    public final int getRowIndexOf(int itemPosition) {
        boolean checkState;
        checkState = !this.rowStartIndices.isEmpty();
        if (!checkState) {
            throw new IllegalStateException();
        }
        checkState = this.rowStartIndices.firstKey().intValue() == 0;
        if (!checkState) {
            throw new IllegalStateException();
        }
        SortedMap<Integer, Integer> tailMap = this.rowStartIndices.headMap(Integer.valueOf(itemPosition + 1));
        int i = tailMap.lastKey().intValue();
        return (((itemPosition - i) / this.columnCount) + tailMap.get(Integer.valueOf(i)).intValue())
                + (this.reversed ? 0 : 1);
    }

    /**
     * Value for one grid row: its group item, first cursor position and item count, where a header
     * row has count 0 and starts at its group's first position. Equality and hashing cover all
     * three fields.
     */
    public static final class RowPosition {
        /**
         * Grouping value of the items in the span.
         */
        public final GroupItem item;
        /**
         * Cursor position of the row start.
         */
        public final int startPosition;
        /**
         * Total number of items in the row.
         */
        public final int count;

        RowPosition(GroupItem item, int startCursorPosition, int numberOfEntriesInTheRow) {
            if (startCursorPosition < 0) {
                throw new IllegalArgumentException();
            }
            if (numberOfEntriesInTheRow < 0) {
                throw new IllegalArgumentException();
            }
            if (item == null) {
                throw new NullPointerException();
            }
            this.item = item;
            this.startPosition = startCursorPosition;
            this.count = numberOfEntriesInTheRow;
        }

        @Override
        public final boolean equals(Object other) {
            return (other instanceof RowPosition) && this.item.equals(((RowPosition) other).item)
                    && this.startPosition == ((RowPosition) other).startPosition && this.count == ((RowPosition) other).count;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[] {this.item, Integer.valueOf(this.startPosition), Integer.valueOf(this.count)});
        }

        @Override
        public final String toString() {
            MoreObjects.ToStringHelper helper = new MoreObjects.ToStringHelper(GridRowIndex.class.getSimpleName());
            MoreObjects.ToStringHelper.ValueHolder itemHolder = new MoreObjects.ToStringHelper.ValueHolder();
            // Each value holder is linked as the new tail of the helper's list, keeping the order
            // item, start, count.
            helper.holderTail.next = itemHolder;
            helper.holderTail = itemHolder;
            itemHolder.value = this.item;
            itemHolder.name = "groupValue";
            MoreObjects.ToStringHelper.ValueHolder startHolder = new MoreObjects.ToStringHelper.ValueHolder();
            helper.holderTail.next = startHolder;
            helper.holderTail = startHolder;
            startHolder.value = String.valueOf(this.startPosition);
            startHolder.name = "startCursorPosition";
            MoreObjects.ToStringHelper.ValueHolder countHolder = new MoreObjects.ToStringHelper.ValueHolder();
            helper.holderTail.next = countHolder;
            helper.holderTail = countHolder;
            countHolder.value = String.valueOf(this.count);
            countHolder.name = "numberOfEntriesInTheRow";
            return helper.toString();
        }
    }

    public final RowPosition getRowPosition(int position) {
        SortedMap<Integer, RowSpan> headMap;
        int adjustedPosition = 0;
        if (position < 0) {
            throw new IllegalArgumentException();
        }
        // When reversed, caller row 0 is internal row 1.
        if (this.reversed) {
            adjustedPosition = 1;
        }
        adjustedPosition += position;
        int max = this.rowCount;
        // Internal rows run from 0 to rowCount - 1; beyond that an IndexOutOfBoundsException is
        // thrown, so with reversed set the caller may pass at most rowCount - 2.
        if (adjustedPosition < 0 || adjustedPosition >= max) {
            String message;
            if (adjustedPosition < 0) {
                message = Preconditions.format("%s (%s) must not be negative",
                        new Object[] {"index", Integer.valueOf(adjustedPosition)});
            } else {
                if (max < 0) {
                    throw new IllegalArgumentException("negative size: " + max);
                }
                message = Preconditions.format("%s (%s) must be less than size (%s)",
                        new Object[] {"index", Integer.valueOf(adjustedPosition), Integer.valueOf(max)});
            }
            throw new IndexOutOfBoundsException(message);
        }

        // The greatest header row at or below the target row identifies its group.
        headMap = rowSpans.headMap(Integer.valueOf(adjustedPosition + 1));
        int rowStartIndex = headMap.lastKey();
        RowPosition rp2;
        RowSpan rowSpan = headMap.get(rowStartIndex);
        // The target is the header row itself, which holds no items.
        if (rowStartIndex == adjustedPosition) {
            rp2 = new RowPosition(rowSpan.item, rowSpan.startPosition, 0);
            return rp2;
        }

        // Otherwise it is the k-th item row after the header, starting k - 1 rows of columnCount
        // into the group and holding at most columnCount items: with 3 columns and span (A, 0, 5)
        // at row 0, row 2 gives start 3 and count min(3, 5 - 3) = 2.
        int positionWithinRow = (adjustedPosition - rowStartIndex - 1) * this.columnCount;
        int remainingCount = rowSpan.count - positionWithinRow;
        rp2 = new RowPosition(rowSpan.item, positionWithinRow + rowSpan.startPosition, Math.min(this.columnCount, remainingCount));
        return rp2;
    }

    public final boolean isRowStart(int position) {
        boolean actuallyLowerCase = true;
        if (position < 0) {
            throw new IllegalArgumentException();
        }
        // True only when the shifted row is a group's header row, that is, a key of rowSpans.
        int index = position + (this.reversed ? 1 : 0);
        if (index != this.rowSpans.floorKey(Integer.valueOf(index)).intValue()) {
            actuallyLowerCase = false;
        }
        return actuallyLowerCase;
    }
}
