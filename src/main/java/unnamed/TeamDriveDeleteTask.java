/*
 * Background step of EntryActionHelper.deleteTeamDrive. It asks
 * TeamDriveActionWrapper.isTeamDriveTrashed about the drive's resource spec off the UI thread.
 * Then, on the UI thread, it shows DeleteTeamDriveDialogFragment with the drive's spec, name and
 * that result. A failed check is logged and treated as false, so the dialog still opens.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.google.android.apps.docs.entry.impl.dialogs.DeleteTeamDriveDialogFragment;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;

import java.util.Locale;

final class TeamDriveDeleteTask extends AsyncTask<Void, Void, Boolean> {

    private TeamDriveResult teamDriveResult;
    private EntryActionHelper entryActionHelper;

  TeamDriveDeleteTask(EntryActionHelper entryActionHelper, TeamDriveResult teamDriveResult) {
    this.entryActionHelper = entryActionHelper;
    this.teamDriveResult = teamDriveResult;
  }

    @Override
  protected Boolean doInBackground(Void... params) {
    return checkTrashedItems();
  }

  private Boolean checkTrashedItems() {
    try {
      return entryActionHelper.teamDriveActionWrapper.isTeamDriveTrashed(
          teamDriveResult.editor.resourceSpec);
    } catch (TeamDriveActionWrapper.TeamDrivesOperationException e) {
      // Only TeamDrivesOperationException is caught. Other exceptions propagate out of
      // doInBackground.
      if (Log.ERROR >= LogConfig.level) {
        Log.e("EntryActionHelper", String.format(Locale.US,
            "Error checking if Team Drive has trashed items."));
      }
    }
    return false;
  }

  @Override
  protected void onPostExecute(Boolean isTrashed) {
    EntryActionHelper helper = entryActionHelper;
    // A context that is not a HostActivity throws here on the UI thread.
    if (!(helper.context instanceof HostActivity)) {
      throw new IllegalArgumentException();
    }
    FragmentManager2 fragmentManager = ((HostActivity) helper.context).fragments.host.fragmentManager;
    // Skip if the fragment manager has already saved its state.
    if (!fragmentManager.isStateSaved()) {
      DialogFragment deleteDialog =
          DeleteTeamDriveDialogFragment.newInstance(teamDriveResult.editor.resourceSpec, teamDriveResult.editor.name, isTrashed);
      deleteDialog.show(fragmentManager, "Dialog");
    }
  }
}
