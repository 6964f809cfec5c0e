/*
 * Receives the outcome of link enabling started by EntryActionHelper.shareLink. When the result is
 * true it shows a toast, refreshes the sharing presenter's state for its current entry spec and
 * tells the selected entry tracker's listeners to refresh. A false result does nothing. On failure
 * it shows an error message derived from the throwable, falling back to the generic link sharing
 * failure string, and logs it.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingUtilities;

final class LinkShareCallback implements FutureCallback {

  private HostActivity activity;

  private EntryActionHelper entryActionHelper;

  LinkShareCallback(EntryActionHelper entryActionHelper, HostActivity activity) {
    this.entryActionHelper = entryActionHelper;
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object isSharing) {
    // The result is unboxed, so a null result throws NullPointerException.
    if ((Boolean) isSharing) {
      Toast.makeText(activity, R.string.link_sharing_enabled_message, Toast.LENGTH_SHORT).show();

      // Refresh sharing settings.
      SharingPresenter sharingPresenter = entryActionHelper.sharingPresenter.get();
      SharingState sharingState = sharingPresenter.getState();
      AsyncTaskRunner taskRunner = sharingPresenter.entryOperations;
      EntrySpec entrySpec = sharingState.entrySpec;
      // With no entry spec in the state, a null error is set instead of starting a refresh task.
      if (entrySpec == null) {
        sharingState.setError(null);
      } else {
        EntrySyncCallback refreshTask = new EntrySyncCallback(sharingState, entrySpec);
        boolean accessibilityDisabled;
        // The flag is true when accessibility is off and is passed as execute's second argument.
        if (!AccessibilityUtils.isAccessibilityEnabled(taskRunner.context)) {
          accessibilityDisabled = true;
        } else {
          accessibilityDisabled = false;
        }
        taskRunner.execute(refreshTask, accessibilityDisabled);
      }

      entryActionHelper.selectedEntryTracker.notifyListenersRefreshed();
    }
  }

  @Override
  public void onFailure(Throwable t) {
    String errorMessage = SharingUtilities.getErrorMessage(t, activity,
        activity.getString(R.string.link_sharing_failure));
    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    if (Log.ERROR >= LogConfig.level) {
      Log.e("EntryActionHelper", "Error enabling link sharing", t);
    }
  }
}
