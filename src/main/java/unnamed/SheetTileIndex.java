/*
 * Decodes tile info strings into records grouped by their item count, and answers taps by finding
 * which tile rect of a section holds the point. selectAt first clears the highlight in the
 * previously selected section when the tap lands in a different section. It then scans the tapped
 * section's rects and selects the match. lastKey names the section whose selection is currently
 * shown.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SheetTileIndex {
    public final Map<Integer, List<LinkTargetMessages.Record>> tilesByIndex = new HashMap<>();
    public final Map<SectionKey, SectionTiles> sectionBoards = new HashMap<>();
    private SectionKey lastKey = null;

    public SheetTileIndex(List<String> tileInfos) {
        for (String tileInfo : tileInfos) {
            LinkTargetMessages.Record tile = MessageDecoder.decodeMessage(tileInfo);
            if (tile != null && (tile.bitField0 & 16) == 16 && (tile.bitField0 & 16) == 16) {
                // A missing item falls back to the default instance, so a grouping count is still
                // read.
                LinkTargetMessages.Item item = tile.item == null ? LinkTargetMessages.Item.DEFAULT_INSTANCE : tile.item;
                int index = item.count;
                if (this.tilesByIndex.containsKey(Integer.valueOf(index))) {
                    ((List) this.tilesByIndex.get(Integer.valueOf(index))).add(tile);
                } else {
                    // The first record for a count starts a new growable list; later records with
                    // that count are appended to it.
                    this.tilesByIndex.put(Integer.valueOf(index), new SingleTileList(tile));
                }
            }
        }
    }

    public final boolean selectAt(int x, int y, int index, SheetTileBoard.SheetSections sections) {
        SectionKey newKey = new SectionKey(index, sections);
        if (!(this.lastKey == null || this.lastKey.equals(newKey) || this.lastKey == null)) {
            SectionTiles oldSection = this.sectionBoards.get(this.lastKey);
            if (oldSection != null) {
                oldSection.setSelected(null);
            }
            this.lastKey = null;
        }
        SectionTiles newSection = this.sectionBoards.get(newKey);
        // Returns false when no board exists for the tapped section.
        if (newSection == null) {
            return false;
        }
        LinkTargetMessages.Record result = null;
        // If several rects contain the point, the last one met in HashMap iteration order wins,
        // and that order is not fixed.
        for (Map.Entry<LinkTargetMessages.Record, Rect> rectEntry : newSection.tileRects.entrySet()) {
            Rect rect = rectEntry.getValue();
            if (rect != null) {
                if (rect.contains(x, y)) {
                    result = rectEntry.getKey();
                }
            }
        }
        newSection.setSelected(result);
        if (result != null) {
            this.lastKey = newKey;
            return true;
        } else {
            return false;
        }
    }
}
