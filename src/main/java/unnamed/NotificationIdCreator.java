/*
 * Rebuilds a NotificationId from a parcel by reading the account name, the type's int value and a
 * trailing string, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationType;

public final class NotificationIdCreator implements Parcelable.Creator<NotificationId> {
    @Override
    public final NotificationId createFromParcel(Parcel source) {
        String accountName = source.readString();
        // A null account name gives a null AccountId instead of wrapping null.
        return new NotificationId(accountName == null ? null : new AccountId(accountName), NotificationType.fromValue(source.readInt()), source.readString());
    }

    public final NotificationId[] newArray(int size) {
        return new NotificationId[size];
    }
}
