/*
 * Immutable value that pairs a system notification id with the notification ids grouped under it,
 * the notification builder, optional metadata and the entry kind. Construction throws
 * NullPointerException when notifications, source or kind is null, while systemId and metadata may
 * be null.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.Set;

public final class SystemNotificationGroup {
    public final NotificationCompat.NotificationBuilder source;
    public final SystemNotificationId systemId;
    public final Set<NotificationId> notifications;
    public final NotificationMetadata metadata;
    public final Kind kind;

    /**
     * The builder is the third argument but is stored as the first field, so callers must follow
     * the constructor's order.
     */
    public SystemNotificationGroup(SystemNotificationId systemId, Set<NotificationId> notifications, NotificationCompat.NotificationBuilder source, NotificationMetadata metadata, Kind kind) {
        this.systemId = systemId;
        if (notifications == null) {
            throw new NullPointerException();
        }
        this.notifications = notifications;
        if (source == null) {
            throw new NullPointerException();
        }
        this.source = source;
        this.metadata = metadata;
        if (kind == null) {
            throw new NullPointerException();
        }
        this.kind = kind;
    }
}
