/*
 * Pairs a TileSelectionMap with one of its tile records, as handed to a SelectionTask.
 */
package unnamed;

public final class PageTileRef {
    public final TileSelectionMap page;
    public final LinkTargetMessages.Record tile;

    public PageTileRef(TileSelectionMap page2, LinkTargetMessages.Record tile2) {
        this.page = page2;
        this.tile = tile2;
    }
}
