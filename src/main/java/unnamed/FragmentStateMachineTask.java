/*
 * Runs the fragment's state machine job. Unless cancellation was requested meanwhile, it then asks
 * the UI thread to close the progress fragment through ProgressDialogDismissRunnable.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import unnamed.HostActivity;

import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;

public final class FragmentStateMachineTask extends InterruptUtils {
  public final CooperateStateMachineProgressFragment fragment;

  public FragmentStateMachineTask(CooperateStateMachineProgressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // The fragment is handed to the state machine before reset is called.
    this.fragment.stateMachine.setSelection(this.fragment);
    this.fragment.stateMachine.reset();
    Activity activity;
    if (!this.isCancelRequested()) {
      Fragment fragment2 = this.fragment;
      if (fragment2.mHost == null) activity = null;
      else activity = (HostActivity) fragment2.mHost.activity;
      // The activity is null when the fragment is detached, and the dialog is then not shown.
      if (activity != null) activity.runOnUiThread(new ProgressDialogDismissRunnable(this));
    }
  }

}
