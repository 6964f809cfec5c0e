/*
 * Applies one progress update to a CooperateStateMachineProgressFragment's dialog. It drops
 * updates that do not move progress forward, or that arrive within 100 ms of the last accepted
 * one.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;

public final class FragmentProgressRunnable implements Runnable {
  private Long lastUpdate;
  private long total;
  private CooperateStateMachineProgressFragment fragment;
  private String message;
  private long progress;

  public FragmentProgressRunnable(CooperateStateMachineProgressFragment fragment, long currentProgress, Long lastUpdate, long total, String message) {
    this.fragment = fragment;
    this.progress = currentProgress;
    this.lastUpdate = lastUpdate;
    this.total = total;
    this.message = message;
  }

  @Override
  public final void run() {
    synchronized (this) {
      // progressStartTime and progressEndTime hold the last accepted progress and timestamp. For
      // example, after 40 was accepted at 1150, an update of 50 at 1200 is dropped because only 50
      // ms have passed. lastUpdate must be non-null, since it is unboxed here.
      if (this.progress <= this.fragment.progressStartTime || this.lastUpdate - this.fragment.progressEndTime < 100L) {
        return;
      }
      CooperateStateMachineProgressFragment target = this.fragment;
      target.progressStartTime = this.progress;
      CooperateStateMachineProgressFragment target2 = this.fragment;
      target2.progressEndTime = this.lastUpdate;
    }
    // The fragment may have no dialog, but the accepted values have already been recorded.
    if (this.fragment.progressDialog == null) {
      return;
    }
    this.fragment.progressDialog.updateProgress(this.progress, this.total, this.message);
  }

}
