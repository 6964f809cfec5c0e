/*
 * Parcelable wrapper around an immutable list of PayloadMetadata that belong to one notification.
 * It can be built from a single payload or from an existing list. Callers can pull the payload
 * texts out as strings, compare and hash instances by their list, and write them to a Parcel
 * behind a leading format version.
 */
package com.google.android.apps.docs.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.ArrayUtils2;
import unnamed.ImmutableList;
import unnamed.NotificationMetadataCreator;
import unnamed.RegularImmutableList;

/**
 * This class holds the list of {@link PayloadMetadata} that belong to a notification.
 */
public class NotificationMetadata implements Parcelable {

  public static final Creator<NotificationMetadata> CREATOR = new NotificationMetadataCreator();

  public final ImmutableList<PayloadMetadata> payloads;

  /**
   * Wraps the one payload in a RegularImmutableList; the length check falls back to the shared
   * empty list when the returned array is empty.
   */
  public NotificationMetadata(PayloadMetadata metadata) {
    // Builds a single-element immutable list.
    Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] {metadata}, 1);
    int length = elements.length;
    ImmutableList<PayloadMetadata> list;
    if (length == 0) {
      list = RegularImmutableList.EMPTY;
    } else {
      list = new RegularImmutableList<>(elements, length);
    }
    this.payloads = list;
  }

  public NotificationMetadata(ImmutableList<PayloadMetadata> payloads) {
    this.payloads = payloads;
  }

  /**
   * Returns a new mutable list on every call, skipping null texts; texts set through
   * PayloadMetadata's constructor are never null, so empty strings are kept.
   */
  public final List<String> getPayloadStrings() {
    List<String> strings = new ArrayList<>();

    for (PayloadMetadata p : payloads) {
      if (p.text != null) {
        strings.add(p.text);
      }
    }

    return strings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Unlike NotificationId, this uses instanceof, so a subclass instance with an equal list
    // compares equal.
    if (!(o instanceof NotificationMetadata)) return false;

    NotificationMetadata that = (NotificationMetadata) o;
    return Objects.equals(payloads, that.payloads);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {payloads});
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Format version, followed by the payloads.
    dest.writeInt(3);

    // Parcel.writeList writes the list size and then each element through writeValue, which tags
    // each Parcelable payload and calls its writeToParcel.
    dest.writeList(payloads);
  }


}
