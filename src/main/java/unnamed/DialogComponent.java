/*
 * Declares one inject method for each of four dialog fragment classes; overloading on the
 * parameter type chooses which one a fragment gets.
 */
package unnamed;

import com.google.android.apps.docs.entry.impl.dialogs.DeleteForeverDialogFragment;
import com.google.android.apps.docs.entry.impl.dialogs.DeleteTeamDriveDialogFragment;
import com.google.android.apps.docs.entry.impl.dialogs.RemoveDialogFragment;
import com.google.android.apps.docs.entry.impl.dialogs.RenameTeamDriveDialogFragment;

/**
 * Injects the entry dialogs that remove, delete or rename entries and shared drives.
 */
public interface DialogComponent {
    void inject(RemoveDialogFragment removeDialogFragment);

    void inject(RenameTeamDriveDialogFragment renameTeamDriveDialogFragment);

    void inject(DeleteForeverDialogFragment deleteForeverDialogFragment);

    void inject(DeleteTeamDriveDialogFragment deleteTeamDriveDialogFragment);
}
