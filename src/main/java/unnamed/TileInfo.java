/*
 * Immutable holder of a page number, an origin point and a text label.
 */
package unnamed;

import android.graphics.Point;

public final class TileInfo {
    public final int page;
    public final Point origin;
    public final String label;

    public TileInfo(int page2, Point origin2, String label2) {
        this.page = page2;
        this.origin = origin2;
        this.label = label2;
    }
}
