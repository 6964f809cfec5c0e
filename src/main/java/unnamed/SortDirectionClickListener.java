/*
 * Dialog button handler that reports a cancelled sort to the listener obtained from the fragment's
 * provider, then dismisses the fragment, whichever button index was clicked. The listener is
 * fetched at click time, so the listener current at that moment is the one notified.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.doclist.grouper.sort.dialogs.SortDirectionSelectionDialogFragment;

public final class SortDirectionClickListener implements OnClickListener {
    private SortDirectionSelectionDialogFragment fragment;

    public SortDirectionClickListener(SortDirectionSelectionDialogFragment sortDirectionSelectionDialogFragment) {
        this.fragment = sortDirectionSelectionDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.presenterProvider.get().onSortCancelled();
        ((DialogFragment) this.fragment).dismiss();
    }
}
