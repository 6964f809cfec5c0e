/*
 * Posted with a one-second delay after a connection failure, it reconnects the handler's API
 * client when it runs, unless the activity has begun finishing by then.
 */
package unnamed;

import android.app.Activity;

final class ClearAccountsRunnable implements Runnable {

    private OwnerConnectionHandler helper;

    private Activity activity;

    ClearAccountsRunnable(
            OwnerConnectionHandler helper,
            Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        OwnerConnectionHandler helper = this.helper;
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            helper.apiClient.reconnect();
        }
    }
}
