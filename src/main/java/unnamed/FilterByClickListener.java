/*
 * List-item listener for the filter dialog. It dismisses the dialog first, then reports the
 * entries filter at the clicked position to the fragment's selection listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.google.android.apps.docs.doclist.dialogs.FilterByDialogFragment;

import java.util.List;

public final class FilterByClickListener implements OnClickListener {
    private List items;
    private FilterByDialogFragment fragment;

    public FilterByClickListener(FilterByDialogFragment filterByDialogFragment, List list) {
        this.fragment = filterByDialogFragment;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The click index must be a valid position in items, and the elements must be
        // EntriesFilter instances.
        this.fragment.filterSelectionListener.onFilterSelected((EntriesFilter) this.items.get(i));
    }
}
