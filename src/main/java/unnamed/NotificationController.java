/*
 * Contract for posting, removing, marking and looking up notifications. showNotification and
 * showNotificationWithState both take a system notification id, the individual notification ids
 * grouped under it and metadata; the second also takes two integers and a notification state in
 * place of the Boolean. findItem maps a notification id back to its view item, which is the kind
 * of value markItem takes along with a boolean.
 */
package unnamed;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.Collection;

public interface NotificationController {

    public interface NotificationSelectionCallback {
        void onItemSelected(AccountId accountId);
    }

    void removeNotification(AccountId accountId);

    void markItem(NotificationViewDelegate.NotificationItem notificationItem, boolean z);

    void showNotification(SystemNotificationId systemNotificationId, Collection<NotificationId> collection, NotificationMetadata notificationMetadata, Boolean bool);

    void showNotificationWithState(SystemNotificationId systemNotificationId, Collection<NotificationId> collection, NotificationMetadata notificationMetadata, Integer num, Integer num2, NotificationState notificationState);

    NotificationViewDelegate.NotificationItem findItem(NotificationId notificationId);
}
