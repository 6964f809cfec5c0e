/*
 * Immutable key for a notification, built from an account, a notification type and a local id,
 * that can be compared, hashed, logged and written to a Parcel. Equality and hashing use the same
 * three fields, so instances work as map or set keys.
 */
package com.google.android.apps.docs.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AccountId;
import unnamed.NotificationIdCreator;

/**
 * This class contains all data fields which identify a notification: its account, type and local
 * id.
 */
public class NotificationId implements Parcelable {

  public static final Creator<NotificationId> CREATOR = new NotificationIdCreator();

  public final AccountId accountId;
  public final NotificationType type;
  public final String localId;

  public NotificationId(AccountId accountId, NotificationType type, String localId) {
    this.accountId = accountId;
    this.type = type;
    this.localId = localId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NotificationId that = (NotificationId) o;
    // Because of the exact-class check above, an instance of a subclass never equals a plain
    // NotificationId, even when all three fields match.
    return Objects.equals(accountId, that.accountId)
        && Objects.equals(type, that.type)
        && Objects.equals(localId, that.localId);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {accountId, type, localId});
  }

  @Override
  public String toString() {
    // Dereferences accountId, so it requires a non-null accountId.
    return "accountId=" + accountId.name + " type=" + type + " localId=" + localId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written in this order, and the type goes out as its numeric value rather than its
    // name or ordinal, so readers must consume them in the same order.
    dest.writeString(accountId.name);
    dest.writeInt(type.value);
    dest.writeString(localId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
