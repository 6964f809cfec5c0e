/*
 * Positive-button handler of the move-entry dialog. It jumps the activity's state machine to the
 * add or move step, as chosen by the move options, and runs the machine until it settles.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.app.MoveEntryActivity;

public final class MoveEntryPositiveClickListener implements DialogInterface.OnClickListener {

  private MoveEntryActivity activity;

  public MoveEntryPositiveClickListener(MoveEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Go to the add or move state and advance until the state no longer changes.
    MoveEntryActivity activity = this.activity;
    MoveEntryActivity.StateMachine stateMachine = activity.stateMachine;
    stateMachine.state = activity.moveOptions.adding ? MoveEntryActivity.MoveEntryState.PERFORM_ADD :
            MoveEntryActivity.MoveEntryState.PERFORM_MOVE;
    MoveEntryActivity.MoveEntryState oldState = null;
    // Ends when next() hands back the state it was called on; this handler does not dismiss the
    // dialog itself.
    while (oldState != stateMachine.state) {
      oldState = stateMachine.state;
      stateMachine.state = oldState.next(stateMachine.activity);
    }
  }
}
