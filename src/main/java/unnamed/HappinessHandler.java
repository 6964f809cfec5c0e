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

      // Restarts the fragment manager: clears the restored flag, moves to state 5 and then
      // dispatches start.
      case 2: {
        FragmentManager3 fragmentManager =
            this.activity.fragments.host.fragmentManager;
        fragmentManager.restored = false;
        fragmentManager.moveToState(5);
        this.activity.fragments.host.fragmentManager.dispatchStart();
        break;
      }

      case 1: {

        // The survey is refreshed only while the activity is resumed; otherwise the message is
        // dropped.
        if (this.activity.resumed) {
          this.activity.refreshSurvey(false);
        }
        break;
      }

      default: {
        super.handleMessage(msg);
      }
    }
  }
}
