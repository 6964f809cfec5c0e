/*
 * Builds the intent that asks NotificationIntentService to dismiss notifications, using the
 * injected context to target the service. The system notification id, the grouped notification ids
 * and the metadata travel as extras under fixed keys, and the receiving side must read them back
 * under the same names.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationIntentService;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationDismissIntentFactory {
    private Context context;

    @Inject
    public NotificationDismissIntentFactory(Context context) {
        this.context = context;
    }

    public final Intent createDismissIntent(SystemNotificationId id, Collection<NotificationId> notifications, NotificationMetadata metadata) {
        Intent intent = new Intent(this.context, NotificationIntentService.class);
        intent.setAction("dismiss");
        intent.putExtra("SYSTEM_NOTIFICATION_ID", id);
        // The collection is turned into an ArrayList because putParcelableArrayListExtra accepts
        // only an ArrayList.
        intent.putParcelableArrayListExtra("NOTIFICATION_IDS", Lists.newArrayList(notifications));
        intent.putExtra("NOTIFICATION_METADATA", metadata);
        return intent;
    }
}
