/*
 * Maps a SelectionItem to its EntrySpec; any other input fails with ClassCastException.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

public final class SelectionItemToEntrySpecFunction implements Function {
    @Override
    public final Object apply(Object item) {
        return ((SelectionItem) item).entrySpec;
    }
}
