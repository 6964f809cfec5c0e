package unnamed;

import com.google.android.apps.docs.notification.PayloadMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationPayloads {
    /**
     * Returns a fresh mutable list, which is empty when the text has no payload extension or an
     * empty one.
     */
    public static List<NotificationPayload> getPayloads(NotificationViewDelegate.NotificationItem item) {
        ArrayList<NotificationPayload> payloads = new ArrayList();
        NotificationPayload[] protoPayloads = NotificationProtoParser.parse(item.text).getExtension(NotificationPayloadExtensions.PAYLOADS);
        if (protoPayloads != null && protoPayloads.length > 0) {
            Collections.addAll(payloads, protoPayloads);
        }
        return payloads;
    }

    public static ImmutableList<PayloadMetadata> toPayloadMetadata(List<NotificationPayload> payloads) {
        // Produces one PayloadMetadata per payload, keeping order: id, secondary id, key.
        ImmutableList.Builder<PayloadMetadata> builder = new ImmutableList.Builder();
        for (NotificationPayload protoPayload : payloads) {
            builder.add(new PayloadMetadata(protoPayload.id, protoPayload.secondaryId, protoPayload.key));
        }
        // Wraps the builder's backing array directly instead of copying it.
        builder.forceCopy = true;
        // No copy is made, so the builder must not be used again after this.
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList result;
        // An empty input shares the EMPTY singleton rather than allocating a new list.
        if (size == 0) {
            result = RegularImmutableList.EMPTY;
        } else {
            result = new RegularImmutableList(contents, size);
        }
        return result;
    }
}
