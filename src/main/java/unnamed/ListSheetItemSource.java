/*
 * Serves sheet items from one ImmutableList: the count is the list's size, and each position
 * returns the element stored there.
 */
package unnamed;

/**
 * Sheet rows taken from a fixed list.
 */
public final class ListSheetItemSource extends SheetItemSource {
    private final ImmutableList<SheetItem> items;

    public ListSheetItemSource(ImmutableList<SheetItem> items) {
        if (items == null) {
            throw new NullPointerException();
        }
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final SheetItem createItem(int position) {
        // Hands back the stored item rather than building a new one; the position is not checked
        // here.
        return items.get(position);
    }
}
