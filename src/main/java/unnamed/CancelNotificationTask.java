/*
 * A timer task that, when run, gets the system notification manager through the handler's context
 * and cancels the notification posted under the stored id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.TimerTask;

/**
 * Removes one Android notification when the timer fires.
 */
public final class CancelNotificationTask extends TimerTask {
    private final NotificationDisablePromptHandler handler;
    /**
     * Must match the id the notification was posted with.
     */
    private final int notificationId;

    public CancelNotificationTask(NotificationDisablePromptHandler handler, int notificationId) {
        this.handler = handler;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        ((NotificationManager) handler.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
