/*
 * Writes a notification's type code into the event's notification extension and, when metadata is
 * present, a copy of its payload timestamps. buildImpression adds it to every dismiss and click
 * event.
 */
package unnamed;

import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.PayloadMetadata;

final class PayloadUpdater implements DetailsWriter {
    private NotificationMetadata metadata;
    private NotificationType type;

    PayloadUpdater(NotificationImpressions impressions, NotificationMetadata metadata, NotificationType type) {
        this.metadata = metadata;
        this.type = type;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        NotificationImpressions.ensureExtension(details);
        // With null metadata, any existing payloads are left as they are and only the type code
        // below is written.
        if (this.metadata != null) {
            ClientDetails.NotificationExtension notificationExtension = details.metadata.notificationExtension;
            NotificationMetadata metadata = this.metadata;
            // One PayloadItem per payload in list order; an empty list stores an empty array,
            // which replaces any earlier payloads.
            ClientDetails.NotificationExtension.PayloadItem[] payloadItemArr = new ClientDetails.NotificationExtension.PayloadItem[metadata.payloads.size()];
            // Convert the payload list to an array of PayloadItem.
            for (int i = 0; i < payloadItemArr.length; i++) {
                PayloadMetadata payload = metadata.payloads.get(i);
                ClientDetails.NotificationExtension.PayloadItem payloadItem = new ClientDetails.NotificationExtension.PayloadItem();
                payloadItem.timestamp = payload.timestamp;
                payloadItem.modifiedTime = payload.modifiedTime;
                payloadItemArr[i] = payloadItem;
            }
            notificationExtension.payloads = payloadItemArr;
        }
        // The code comes from typeToCode, so ordinal 0 becomes 1 and an unknown type stores 0.
        details.metadata.notificationExtension.type = NotificationImpressions.typeToCode(this.type);
    }
}
