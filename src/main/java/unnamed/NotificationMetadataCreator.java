/*
 * Rebuilds NotificationMetadata from a parcel. It reads a leading int first, and only when that
 * int is at least 3 does it read a payload list and wrap it in an immutable copy; otherwise the
 * result is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.PayloadMetadata;

import java.util.ArrayList;

public final class NotificationMetadataCreator implements Parcelable.Creator<NotificationMetadata> {
    @Override
    public final NotificationMetadata createFromParcel(Parcel source) {
        NotificationMetadata metadata = null;
        // Any leading value below 3, 0 included, returns null without reading the payload list
        // from the parcel.
        if (source.readInt() >= 3) {
            ArrayList<PayloadMetadata> payload = new ArrayList();
            source.readList(payload, PayloadMetadata.class.getClassLoader());
            metadata = new NotificationMetadata(ImmutableList.copyOf(payload));
        }
        return metadata;
    }

    public final NotificationMetadata[] newArray(int size) {
        return new NotificationMetadata[size];
    }
}
