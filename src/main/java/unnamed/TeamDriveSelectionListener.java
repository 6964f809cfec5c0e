/*
 * Selection callback that reaches the doc list only through the fragment's injected
 * selectionHelper, whose fragmentHolder may be null.
 */
package unnamed;

import com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl.TeamDriveSelectionDialogFragment;

/**
 * Applies the selected team drive to the doc list, if one is attached, and dismisses the dialog.
 */
public final class TeamDriveSelectionListener implements TeamDriveItemTag.ItemCallback {

    private TeamDriveSelectionDialogFragment fragment;

    public TeamDriveSelectionListener(TeamDriveSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBound(TeamDriveItemTag teamDriveItemTag) {

        TeamDriveResult result = teamDriveItemTag.getItem();
        TeamDriveDialogManager selectionHelper = fragment.selectionHelper;
        TeamDriveDialogManager.DocListViewHolder fragmentHolder = selectionHelper.fragmentHolder;

        // Without a holder the chosen TeamDriveResult is dropped, but the dialog is still
        // dismissed below.
        if (fragmentHolder != null) {
            fragmentHolder.listView.configStore.onNavigationChanged(result);
        }

        fragment.dismiss();
    }
}
