/*
 * Single-method callback that receives the sort direction selection dialog fragment.
 */
package unnamed;

import com.google.android.apps.docs.doclist.grouper.sort.dialogs.SortDirectionSelectionDialogFragment;

public interface SortDirectionListener {
    void onSortDirectionSelected(SortDirectionSelectionDialogFragment sortDirectionSelectionDialogFragment);
}
