package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl.TeamDriveSelectionDialogFragment;

/**
 * An {@link View.OnClickListener} implementation that dismisses a
 * {@link TeamDriveSelectionDialogFragment} instance when the view is clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    private TeamDriveSelectionDialogFragment fragment;

    DialogDismissClickListener(TeamDriveSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TeamDriveSelectionDialogFragment fragment = this.fragment;
        // The selection helper is read but not used; the click only dismisses the dialog.
        TeamDriveDialogManager selectionHelper = fragment.selectionHelper;

        fragment.dismiss();
    }

}
