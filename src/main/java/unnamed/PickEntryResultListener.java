/*
 * When a team drive item is bound with a result, selects that result's entry in the picker after
 * switching the picker off the team drive list. Items without a result are ignored.
 */
package unnamed;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

public final class PickEntryResultListener implements TeamDriveItemTag.ItemCallback {
    private PickEntryDialogFragment fragment;

    public PickEntryResultListener(PickEntryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBound(TeamDriveItemTag item) {
        Object objArr[] = new Object[1];
        objArr[0] = item;
        TeamDriveResult teamDriveResult = item.getItem();
        if (teamDriveResult != null) {
            DatabaseEntrySpec entrySpec = teamDriveResult.editor.entrySpec;
            // Cleared before selectEntry runs, so the selection is handled with the list flag
            // already off.
            fragment.showListTeamDrives = false;
            fragment.selectEntry(entrySpec);
        }
    }
}
