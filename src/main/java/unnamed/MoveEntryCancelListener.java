/*
 * Cancel callback for the move-entry dialog. It forces the activity's state machine to FINISH,
 * lets the machine advance until it settles, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.app.MoveEntryActivity;

public final class MoveEntryCancelListener implements DialogInterface.OnCancelListener {

  private MoveEntryActivity activity;

  public MoveEntryCancelListener(MoveEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // User closed the dialog, completely finish the flow.
    MoveEntryActivity activity = this.activity;
    MoveEntryActivity.StateMachine stateMachine = activity.stateMachine;
    stateMachine.state = MoveEntryActivity.MoveEntryState.FINISH;
    MoveEntryActivity.MoveEntryState oldState = null;
    // Stops at the first state whose next() returns itself; starting from FINISH that may happen
    // at once or after several steps.
    while (oldState != stateMachine.state) {
      oldState = stateMachine.state;
      stateMachine.state = oldState.next(stateMachine.activity);
    }
    activity.dialogHelper.dismissDialog();
  }
}
