/*
 * Narrows an overall visible range to the matching range of positions inside one child section,
 * using the current merged index.
 */
package unnamed;

final class SectionRangeMapper<T extends ItemCountProvider> extends ListRangeDecorator {
    private int sectionIndex;
    private Supplier<MergedAdapterIndex<T>> stateSupplier;

    SectionRangeMapper(RangeProvider rangeProvider, Supplier<MergedAdapterIndex<T>> supplier, int adapterIndex) {
        super(rangeProvider);
        if (supplier == null) {
            throw new NullPointerException();
        }
        this.stateSupplier = supplier;
        if (!(adapterIndex >= 0)) {
            throw new IllegalArgumentException(Preconditions.format("adapterIndex=%s", new Object[]{Integer.valueOf(adapterIndex)}));
        }
        this.sectionIndex = adapterIndex;
    }

    /**
     * Maps a range of overall positions to the positions of this section's own adapter.
     */
    @Override
    protected final ListRange decorateRange(ListRange listRange) {
        ListRange result;
        // An empty range maps to (0, 0) without reading the index.
        if (listRange.size == 0) {
            result = ListRange.create(0, 0);
        } else {
            MergedAdapterIndex<T> state = (MergedAdapterIndex) this.stateSupplier.get();
            // The end is clamped to the index size so lookups stay within orderedItems.
            int maxPosition = Math.min(listRange.start + listRange.size, state.size);
            int i = listRange.start;
            // Scans forward to the first overall position owned by this section; if none lies in
            // the range, the result is (0, 0).
            while (i < maxPosition && state.items.indexOf(state.orderedItems.get(i)) != this.sectionIndex) {
                i++;
            }
            if (i >= maxPosition) {
                result = ListRange.create(0, 0);
            } else {
                int minSectionPosition = state.getPositionInAdapter(state.items.get(this.sectionIndex), i);
                int lastPosition = maxPosition - 1;
                // Scans back for the last owned position; it stops at i at the latest, since i is
                // owned.
                while (lastPosition >= i && state.items.indexOf(state.orderedItems.get(lastPosition)) != this.sectionIndex) {
                    lastPosition--;
                }
                if (lastPosition < i) {
                    result = ListRange.create(minSectionPosition, 0);
                } else {
                    // The +1 makes the end exclusive: for start 3, size 5 and index size 6, if
                    // overall 4 and 5 are this section's local 1 and 2, the result is start 1,
                    // size 2.
                    int maxSectionPosition = state.getPositionInAdapter(state.items.get(this.sectionIndex), lastPosition) + 1;
                    Preconditions.checkArgument(minSectionPosition <= maxSectionPosition, "min %s > max %s", minSectionPosition, maxSectionPosition);
                    result = new ListRange(minSectionPosition, maxSectionPosition - minSectionPosition);
                }
            }
        }
        return result;
    }
}
