/*
 * Value key made of a sheet index and a sheet section, used to look up per-section tile boards in
 * a HashMap.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;

import java.util.Arrays;

public final class SectionKey {
    private int index;
    private SheetTileBoard.SheetSections sections;

    public SectionKey(int sheetIndex, SheetTileBoard.SheetSections type) {
        this.index = sheetIndex;
        this.sections = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SectionKey)) {
            return false;
        }
        SectionKey me = (SectionKey) other;
        if (me.index != this.index || me.sections != this.sections) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the index together with the section's ordinal, so equal keys hash alike; sections
        // must be non-null here.
        return Arrays.hashCode(new int[]{this.index, this.sections.ordinal()});
    }
}
