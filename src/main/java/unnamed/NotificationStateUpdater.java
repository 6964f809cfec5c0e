/*
 * Contract for applying one NotificationState to a collection of notification ids that belong to
 * one account.
 */
package unnamed;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationState;

import java.util.Collection;

public interface NotificationStateUpdater {
    void updateState(AccountId accountId, Collection<NotificationId> collection, NotificationState notificationState);
}
