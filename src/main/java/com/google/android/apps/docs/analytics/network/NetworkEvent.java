/*
 * An immutable record of one stage of a network request, keyed by the request's id, with an
 * optional byte count and content type. Equality and hashing cover all four fields, while toString
 * leaves out the request id.
 */
package com.google.android.apps.docs.analytics.network;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.util.Arrays;

public final class NetworkEvent {
    public final Type type;
    public final long requestId;
    public final Long byteCount;
    public final String contentType;

    /**
     * type is checked before request is read, so a null type throws first; request must be
     * non-null, and only its requestId is kept.
     */
    public NetworkEvent(Type type, YahRequest request, Long byteCount, String contentType) {
        if (type != null) {
            this.type = type;
            this.requestId = request.requestId;
            this.byteCount = byteCount;
            this.contentType = contentType;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof NetworkEvent)) {
            return false;
        }
        NetworkEvent other = (NetworkEvent) o;
        return this.type.equals(other.type)
                && this.requestId == other.requestId
                && (this.byteCount == other.byteCount
                        || (this.byteCount != null && this.byteCount.equals(other.byteCount)))
                && (this.contentType == other.contentType
                        || (this.contentType != null && this.contentType.equals(other.contentType)));
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[4];
        values[0] = this.type;
        values[1] = this.requestId;
        values[2] = this.byteCount;
        values[3] = this.contentType;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        Object[] values = new Object[3];
        values[0] = this.type.name();
        values[1] = this.byteCount;
        values[2] = this.contentType;
        return String.format("[NetworkEvent type: %s, byteCount: %s, contentType: %s]", values);
    }

    /**
     * The stages of one request: issued, response started and response complete.
     */
    public enum Type {
        REQUEST_ISSUED,
        RESPONSE_STARTED,
        RESPONSE_COMPLETE
    }
}
