/*
 * Closes the progress fragment on the UI thread once its job ends. When the fragment is not
 * resumed or has no fragment manager, it sets dismissOnResume instead of dismissing.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

final class ProgressDialogDismissRunnable implements Runnable {
  private FragmentStateMachineTask task;

  ProgressDialogDismissRunnable(FragmentStateMachineTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    if (((Fragment) this.task.fragment).isResumed() && ((Fragment) this.task.fragment).mFragmentManager != null) {
      ((DialogFragment) this.task.fragment).dismiss();
    } else {
      this.task.fragment.dismissOnResume = true;
    }
  }

}
