/*
 * Immutable key for a notification posted as an android.app.Notification, holding an account, a
 * type and a local id. It is compared field by field with an exact-class check, hashed from the
 * same fields, and written to a Parcel after a format version.
 */
package com.google.android.apps.docs.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AccountId;
import unnamed.SystemNotificationIdCreator;

/**
 * This class contains all data fields which identify a notification shown as an
 * {@link android.app.Notification}.
 */
public class SystemNotificationId implements Parcelable {

  public static final Creator<SystemNotificationId> CREATOR = new SystemNotificationIdCreator();

  public final AccountId accountId;
  public final NotificationType type;
  public final String localId;

  public SystemNotificationId(AccountId accountId, NotificationType type, String localId) {
    this.accountId = accountId;
    this.type = type;
    this.localId = localId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // Only an object of exactly this class can match, so a NotificationId with the same fields is
    // never equal to this one.
    SystemNotificationId that = (SystemNotificationId) o;
    return Objects.equals(accountId, that.accountId)
        && Objects.equals(type, that.type)
        && Objects.equals(localId, that.localId);
  }

  @Override
  public int hashCode() {
    // Hashes the type's name rather than the enum itself; equal enum constants have equal names,
    // so this stays consistent with equals.
    return Arrays.hashCode(new Object[] {accountId, type.name(), localId});
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Format version, followed by the fields.
    dest.writeInt(1);
    // After the version int come the account name, the type's numeric value and the local id, in
    // that order.
    dest.writeString(accountId.name);
    dest.writeInt(type.value);
    dest.writeString(localId);
  }

}
