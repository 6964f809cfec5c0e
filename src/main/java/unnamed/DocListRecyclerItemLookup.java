/*
 * Finds the sticky section header for a list position. Every position reports sticky, and
 * getSectionHeader walks back from the position to the nearest item that either is a GroupItem or
 * can be turned into one by accountSpec.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListRecyclerItemLookup implements SectionHeaderLookup {
    private DocListRecyclerLayout layout;

    public DocListRecyclerItemLookup(DocListRecyclerLayout DocListRecyclerLayoutValue) {
        this.layout = DocListRecyclerLayoutValue;
    }

    @Override // SectionHeaderLookup
    public final boolean isSticky(int position) {
        return true;
    }

    @Override // SectionHeaderLookup
    public final GroupItem getSectionHeader(int position) {
        // A position out of range, which includes any position in an empty list, has no header.
        if (position < 0 || position >= layout.adapter.getItemCount()) {
            return null;
        }

        // E.g. with accountSpec null, a header at 0 and entries at 1 to 5, position 4 checks 4, 3,
        // 2 and 1, then returns the header at 0.
        do {
            Object value = layout.adapter.getItem(position);
            if(value instanceof GroupItem) {
                return (GroupItem)value;
            }
            else if(value instanceof FullEntryCursor && layout.accountSpec != null) {
                return layout.accountSpec.createGroupItem(((FullEntryCursor)value));
            }
        }
        while (--position >= 0);

        return null;
    }
}
