/*
 * Keeps an AddPeopleSharingActivity open while its listenerManager reports a send in progress, by
 * posting a new copy of itself. It finishes the activity once sending stops or the accumulated
 * wait in the activity's state field reaches 5000.
 */
package unnamed;

import android.os.Handler;

import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;

public final class PollingFinishRunnable implements Runnable {
    private AddPeopleSharingActivity activity;

    public PollingFinishRunnable(AddPeopleSharingActivity addPeopleSharingActivity) {
        this.activity = addPeopleSharingActivity;
    }

    // While sending, checks again every 300 ms for up to 5 s; then finishes the activity.
    @Override
    public final void run() {
        if (this.activity.listenerManager.isSending()) {
            AddPeopleSharingActivity addPeopleSharingActivity = this.activity;
            // state carries the waited milliseconds across reposts. Starting from 0, the 16th
            // check leaves 4800 and reposts; the 17th reaches 5100 and finishes even if sending
            // continues.
            addPeopleSharingActivity.state = 300 + addPeopleSharingActivity.state;
            if (this.activity.state < 5000) {
                AddPeopleSharingActivity addPeopleSharingActivity2 = this.activity;
                // The no-argument Handler binds to the calling thread's looper, so each later
                // check runs on the same thread.
                new Handler().postDelayed(new PollingFinishRunnable(addPeopleSharingActivity2), 300L);
                return;
            }
        }
        this.activity.finish();
    }
}
