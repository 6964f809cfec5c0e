/*
 * Filters the impressions list as the search text changes. Each change rebuilds the adapter's
 * visible rows from the full list, keeping rows whose title contains the query with case ignored,
 * then notifies the adapter and scrolls back to the top.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity;

public final class ImpressionsSearchListener implements SearchView.OnQueryTextListener {
    private ImpressionsActivity activity;

    public ImpressionsSearchListener(ImpressionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting changes nothing: the list already follows the text as it is typed.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // The adapter is read from the activity's RecyclerView on each change, so it must already
        // be set on that list.
        ImpressionsAdapter adapter = (ImpressionsAdapter) ((RecyclerView) this.activity.listView).mAdapter;
        ImmutableList matches;
        // A null or empty query shows every row again, using the full list itself rather than a
        // copy.
        if (query != null && query.length() != 0) {
            // Both sides are lower-cased with the default locale, so "Doc" matches titles like "my
            // doc" and "DOCS".
            String lowerQuery = query.toLowerCase();
            ImmutableList.Builder<ImpressionRow> builder = new ImmutableList.Builder<>();
            ImmutableList<ImpressionRow> allItems = adapter.allItems;
            int size = allItems.size();
            int i = 0;
            while (i < size) {
                ImpressionRow row = allItems.get(i);
                i++;
                String title = row.title;
                // Rows with a null title never match a non-empty query.
                if (title != null && title.toLowerCase().contains(lowerQuery)) {
                    builder.add(row);
                }
            }
            // The builder's array is wrapped directly; no matches gives the shared empty list, for
            // example a query "zzz" against titles "a" and "b" yields EMPTY.
            builder.forceCopy = true;
            Object[] contents = builder.contents;
            int count = builder.size;
            if (count == 0) {
                matches = RegularImmutableList.EMPTY;
            } else {
                matches = new RegularImmutableList<>(contents, count);
            }
        } else {
            matches = adapter.allItems;
        }
        adapter.visibleItems = matches;
        // Notifying a whole-data change makes the list redraw every visible row, since positions
        // may have moved.
        adapter.mObservable.notifyChanged();
        ((RecyclerView) this.activity.listView).smoothScrollToPosition(0);
        return false;
    }
}
