/*
 * Rebuilds PayloadMetadata from a parcel. A leading int marks whether content follows, and only
 * when it is positive are two longs and a string read, in that order, as start time, end time and
 * label.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.notification.PayloadMetadata;

public final class PayloadMetadataCreator implements Parcelable.Creator<PayloadMetadata> {
    @Override
    public final PayloadMetadata createFromParcel(Parcel source) {
        PayloadMetadata payloadMetadata = null;
        int hasContent = source.readInt();
        // Zero or a negative value returns null and leaves the remaining fields unread.
        if (hasContent > 0) {
            payloadMetadata = new PayloadMetadata(source.readLong(), source.readLong(), source.readString());
        }
        return payloadMetadata;
    }

    public final PayloadMetadata[] newArray(int size) {
        return new PayloadMetadata[size];
    }
}
