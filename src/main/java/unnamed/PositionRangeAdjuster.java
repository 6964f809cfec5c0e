/*
 * Reads each range from the wrapped provider as caller rows of the GridRowIndex the supplier
 * currently holds.
 */
package unnamed;

/**
 * Converts the row ranges of an underlying RangeProvider into cursor position ranges.
 */
public final class PositionRangeAdjuster extends ListRangeDecorator {
    private Supplier<GridRowIndex> rowSpansProvider;

    public PositionRangeAdjuster(RangeProvider layout, Supplier<GridRowIndex> rowSpans) {
        super(layout);
        if (rowSpans == null) {
            throw new NullPointerException();
        }
        this.rowSpansProvider = rowSpans;
    }

    @Override
    protected final ListRange decorateRange(ListRange range) {
        GridRowIndex rowSpans = this.rowSpansProvider.get();
        // When reversed, the last usable caller row is rowCount - 2; a start past the usable rows
        // yields an empty range at 0.
        if (range.start >= (rowSpans.reversed && rowSpans.rowCount > 0 ? rowSpans.rowCount - 1
                : rowSpans.rowCount)) {
            return new ListRange(0, 0);
        }

        int startPosition = rowSpans.getRowPosition(range.start).startPosition;
        if (range.size == 0) {
            return new ListRange(startPosition, 0);
        }

        int rowLimit = rowSpans.reversed && rowSpans.rowCount > 0 ? rowSpans.rowCount - 1
                : rowSpans.rowCount;
        GridRowIndex.RowPosition endRow =
                rowSpans.getRowPosition(Math.min((range.start + range.size) - 1, rowLimit - 1));
        // The end row is clamped to the last usable row and its items end at startPosition +
        // count; with 3 columns, groups at 0 and 5 of 7 items and not reversed, rows 1–2 become
        // start 0, size 5.
        int endPosition = 1 + ((endRow.startPosition + endRow.count) - 1);
        Preconditions.checkArgument(startPosition <= endPosition, "min %s > max %s", startPosition, endPosition);
        return new ListRange(startPosition, endPosition - startPosition);
    }
}
