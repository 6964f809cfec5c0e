/*
 * A progress dialog that runs one SelectionCallbacks job through a ProgressStateMachineTask and
 * shows its progress. startStateMachine starts the task once. onProgress posts each update to
 * MainThreadUtils.mainHandler as a ProgressUpdateRunnable. When the task ends it calls
 * dismissDialog, which posts a DismissDialogRunnable on handler2. Stopping the dialog cancels the
 * task. stateMachine and progressState are read and written under the dialog's own lock.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class CooperateProgressDialog extends CustomProgressDialog implements ProgressReporter {
  private Handler handler2;
  public InterruptUtils stateMachine;
  public long lastProgress;
  public long lastUpdateTime;
  public SelectionCallbacks progressState;

  public CooperateProgressDialog(Context context) {
    super(context, 0);
    // The value -1 marks that no update has been shown yet, so a first update with a progress of 0
    // or more passes both checks in ProgressUpdateRunnable.
    this.lastProgress = -1;
    this.lastUpdateTime = -1;
    // A Handler built with no arguments is bound to the looper of the constructing thread, so
    // dismissals posted from the task run there.
    this.handler2 = new Handler();
  }

  /**
   * Requests cancellation of any running task and forgets the job, so a later startStateMachine
   * dismisses the dialog instead of starting again.
   */
  private final void clearState() {
    synchronized (this) {
      if (this.stateMachine != null) {
        this.stateMachine.requestCancel();
        this.stateMachine = null;
      }
      this.progressState = null;
    }
  }

  public final void startStateMachine() {
    synchronized (this) {
      // With no job set there is nothing to run, so the dialog closes; a second call while a task
      // already exists starts nothing.
      if (this.progressState == null) {
        this.dismiss();
      } else if (this.stateMachine == null) {
        this.stateMachine = new ProgressStateMachineTask(this, "Execute stateMachine for progress dialog", this.progressState);
        this.stateMachine.start();
      }
    }
  }

  @Override
  public final void onProgress(long current, long total, String messageText) {
    MainThreadUtils.mainHandler.post(new ProgressUpdateRunnable(this, current, total, messageText));
  }

  final void dismissDialog() {
    synchronized (this) {
      this.progressState = null;
      this.stateMachine = null;
      if (this.isShowing()) {
        this.handler2.post(new DismissDialogRunnable(this));
      }
    }
  }

  @Override
  protected final void onStop() {
    synchronized (this) {
      super.onStop();
      this.clearState();
      this.dismiss();
    }
  }

}
