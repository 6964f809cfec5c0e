/*
 * Immutable value that pairs a query and page with its non-empty match rectangles and the selected
 * match index. The constructor rejects nulls, empty matches and out-of-range indices, and equality
 * compares all four fields.
 */
package unnamed;

import com.google.android.apps.viewer.pdflib.MatchRects;

/**
 * The non-empty results of a search query on a page and the currently selected match.
 */
public final class MatchSelection {
    public final String query;
    public final int page;
    public final MatchRects matches;
    public final int selectedIndex;

    public MatchSelection(String query, int page, MatchRects matches, int selectedIndex) {
        if (query == null) {
            throw new NullPointerException(null);
        }
        if (matches == null) {
            throw new NullPointerException(null);
        }
        if (!(matches.size() > 0)) {
            throw new IllegalArgumentException("Cannot select empty matches");
        }
        // Valid indices run from 0 to size - 1; for example, with 3 matches an index of 3 or -1
        // throws.
        boolean valid = selectedIndex >= 0 && selectedIndex < matches.size();
        if (!valid) {
            throw new IllegalArgumentException("selected match is out of range");
        }
        this.query = query;
        this.page = page;
        this.matches = matches;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails instanceof and returns false.
        if (!(o instanceof MatchSelection)) {
            return false;
        }
        MatchSelection b = (MatchSelection) o;
        return query.equals(b.query) &&
        page == b.page &&
        matches.equals(b.matches) &&
        selectedIndex == b.selectedIndex;
    }

    @Override
    public final int hashCode() {
        // Weighted sum of the same four fields that equals compares, so equal selections hash
        // alike.
        return query.hashCode() + (31 * page) + (101 * matches.hashCode()) +
                    (313 * selectedIndex);
    }
}
