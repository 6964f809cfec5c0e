/*
 * Reacts to selection model changes by refreshing the options menu and announcing changed counts
 * with toasts.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.entry.EntrySpec;

public final class SelectionToastListener implements SelectionModelListener<EntrySpec> {
    private DocListActivity activity;

    public SelectionToastListener(DocListActivity docListActivity) {
        this.activity = docListActivity;
    }

    @Override
    public final void onChanged(ImmutableList<SelectionModelListener.ChangeSpec<EntrySpec>> changes) {
        ((AppCompatHost) this.activity).invalidateOptionsMenu();
        DocListActivity docListActivity = this.activity;
        // The count is compared against the value cached on the activity. A change from 2 to 3
        // shows a toast, while an unchanged count shows nothing.
        int i = docListActivity.selection.model.getUntrashedCount();
        if (docListActivity.lastSelectedCount != i) {
            docListActivity.lastSelectedCount = docListActivity.selection.model.getUntrashedCount();
            ToastHolder toastHolder = docListActivity.toastHolder;
            // Any toast still on screen is cancelled first, so a new one replaces it instead of
            // queueing behind it.
            if (toastHolder.toast != null) {
                toastHolder.toast.cancel();
                toastHolder.toast = null;
            }
            // Duration 1 is Toast.LENGTH_LONG.
            toastHolder.toast = Toast.makeText(toastHolder.context, 2131887522, 1);
            toastHolder.toast.show();
        }
        // The trashed count is tracked separately through lastSelectedFolderCount. If both counts
        // change in one call, the second toast cancels the first.
        int j = docListActivity.selection.model.getTrashedCount();
        if (docListActivity.lastSelectedFolderCount != j) {
            docListActivity.lastSelectedFolderCount = docListActivity.selection.model.getTrashedCount();
            ToastHolder toastHolder2 = docListActivity.toastHolder;
            if (toastHolder2.toast != null) {
                toastHolder2.toast.cancel();
                toastHolder2.toast = null;
            }
            toastHolder2.toast = Toast.makeText(toastHolder2.context, 2131887521, 1);
            toastHolder2.toast.show();
        }
    }
}
