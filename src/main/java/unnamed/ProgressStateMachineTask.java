/*
 * The task a CooperateProgressDialog starts. It calls reset on the SelectionCallbacks unless
 * cancellation was already requested, then always calls dismissDialog, so the dialog closes
 * whether the job ran or was cancelled.
 */
package unnamed;

final class ProgressStateMachineTask extends InterruptUtils {
  private CooperateProgressDialog dialog;
  private SelectionCallbacks progressState;

  ProgressStateMachineTask(CooperateProgressDialog dialog, String taskName, SelectionCallbacks progressState) {
    super(taskName);
    this.dialog = dialog;
    this.progressState = progressState;
  }

  @Override
  public final void run() {
    Object[] logArgs = new Object[1];
    logArgs[0] = this.progressState.getTitle();
    if (!this.isCancelRequested()) {
      this.progressState.reset();
    }
    logArgs = new Object[1];
    logArgs[0] = this.progressState.getTitle();
    this.dialog.dismissDialog();
  }

}
