/*
 * Extracts access request payloads from a notification item and converts them to PayloadMetadata.
 * getPayloads parses item.text, reads the access request extension and copies its array into a new
 * mutable list. toPayloadMetadata then maps each payload's start time, end time and label, in
 * input order, into an immutable list.
 */
package unnamed;

import com.google.android.apps.docs.notification.PayloadMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationPayloads {
    public static List<AccessRequestPayload> getPayloads(NotificationViewDelegate.NotificationItem item) {
        ArrayList<AccessRequestPayload> payloads = new ArrayList();
        AccessRequestPayload[] protoPayloads = AppPayloadParser.parsePayload(item.text).getExtension(Extensions.accessRequestExtension);
        // A null or zero-length extension array leaves the list empty instead of failing.
        if (protoPayloads != null && protoPayloads.length > 0) {
            Collections.addAll(payloads, protoPayloads);
        }
        return payloads;
    }

    public static ImmutableList<PayloadMetadata> toPayloadMetadata(List<AccessRequestPayload> payloads) {
        ImmutableList.Builder<PayloadMetadata> builder = new ImmutableList.Builder();
        for (AccessRequestPayload protoPayload : payloads) {
            builder.add(new PayloadMetadata(protoPayload.startTime, protoPayload.endTime, protoPayload.label));
        }
        // Wraps the builder's backing array directly instead of copying it.
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList result;
        // An empty builder maps to the shared empty list rather than to a new wrapper around an
        // empty array.
        if (size == 0) {
            result = RegularImmutableList.EMPTY;
        } else {
            result = new RegularImmutableList(contents, size);
        }
        return result;
    }
}
