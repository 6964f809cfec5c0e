/*
 * Rebuilds a SystemNotificationId from a parcel. It reads an int presence marker first, then the
 * account name, the type's int value and a string, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;

public final class SystemNotificationIdCreator implements Parcelable.Creator<SystemNotificationId> {
    @Override
    public final SystemNotificationId createFromParcel(Parcel source) {
        // A marker of zero or below returns null and leaves the rest unread.
        if (source.readInt() <= 0) {
            return null;
        }
        String accountName = source.readString();
        // A null account name gives a null AccountId.
        return new SystemNotificationId(accountName == null ? null : new AccountId(accountName), NotificationType.fromValue(source.readInt()), source.readString());
    }

    public final SystemNotificationId[] newArray(int size) {
        return new SystemNotificationId[size];
    }
}
