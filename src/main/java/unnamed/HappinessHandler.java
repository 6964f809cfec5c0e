package unnamed;

import android.os.Handler;
import android.os.Message;

final class HappinessHandler extends Handler {
  private HostActivity activity;

  HappinessHandler(HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {

      // Resumes the fragment manager: clears the restored flag, moves to state 5 and then
      // runs the pending actions.
      case 2: {
        FragmentManager3 fragmentManager =
            this.activity.fragments.host.fragmentManager;
        fragmentManager.mStateSaved = false;
        fragmentManager.moveToState(5, false);
        this.activity.fragments.host.fragmentManager.execPendingActions();
        break;
      }

      case 1: {

        // The fragments are stopped for good only while the activity is still stopped; otherwise
        // the message is dropped.
        if (this.activity.stopped) {
          this.activity.doReallyStop();
        }
        break;
      }

      default: {
        super.handleMessage(msg);
      }
    }
  }
}
