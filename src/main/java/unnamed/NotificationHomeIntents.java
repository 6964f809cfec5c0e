/*
 * Builds intents that open NotificationHomeActivity for one system notification, carrying its
 * account, its id, the grouped notification ids and an optional source view and metadata. The
 * injectable constructor does nothing, and createHomeIntent is static, so it takes the context as
 * an argument.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationHomeIntents {
    @Inject
    public NotificationHomeIntents() {
    }

    public static Intent createHomeIntent(Context context, SystemNotificationId id, Collection<NotificationId> notifications, NotificationMetadata metadata, Integer sourceView) {
        Intent intent = new Intent(context, NotificationHomeActivity.class);
        // The account is read from the system notification id, so a null id throws
        // NullPointerException here.
        AccountIntents.putAccount(intent, id.accountId);
        intent.putExtra("SYSTEM_NOTIFICATION_ID", id);
        intent.putParcelableArrayListExtra("NOTIFICATION_IDS", Lists.newArrayList(notifications));
        // Optional extras are added only when present, so a receiver must treat a missing
        // NOTIFICATION_SOURCE_VIEW or NOTIFICATION_METADATA key as absent.
        if (sourceView != null) {
            intent.putExtra("NOTIFICATION_SOURCE_VIEW", sourceView);
        }
        if (metadata != null) {
            intent.putExtra("NOTIFICATION_METADATA", metadata);
        }
        return intent;
    }
}
