/*
 * Injects dependencies into a NotificationChannelReceiver instance.
 */
package unnamed;

import com.google.android.apps.docs.notification.common.NotificationChannelReceiver;

public interface ReceiverInjector {
    void injectReceiver(NotificationChannelReceiver notificationChannelReceiver);
}
