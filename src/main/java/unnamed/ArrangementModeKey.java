/*
 * Pairs an arrangement mode with the entries filter it belongs to, rejecting null for either. Keys
 * are equal only when both parts are equal, so a Set of keys drops exact duplicates.
 */
package unnamed;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;

public final class ArrangementModeKey {
    public ArrangementModeKey(EntriesFilter entriesFilter, ArrangementMode arrangementMode) {
        if (arrangementMode == null) {
            throw new NullPointerException();
        }
        this.arrangementMode = arrangementMode;
        if (entriesFilter == null) {
            throw new NullPointerException();
        }
        this.key = entriesFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ArrangementModeKey) && this.arrangementMode.equals(((ArrangementModeKey) obj).arrangementMode) && this.key.equals(((ArrangementModeKey) obj).key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both parts, e.g. a mode hash of 2 and a filter hash of 5 give 2 * 31 + 5 = 67.
        return (this.arrangementMode.hashCode() * 31) + this.key.hashCode();
    }

    public final ArrangementMode arrangementMode;
    public final EntriesFilter key;
}
