/*
 * An ArrayList that starts out holding one given tile record and can grow afterward.
 */
package unnamed;

import java.util.ArrayList;

final class SingleTileList extends ArrayList<LinkTargetMessages.Record> {
    private LinkTargetMessages.Record tile;

    SingleTileList(LinkTargetMessages.Record tile2) {
        this.tile = tile2;
        add(this.tile);
    }
}
