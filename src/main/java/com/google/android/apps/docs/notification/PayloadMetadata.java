/*
 * Immutable, Parcelable record of one notification payload: a timestamp, a modified time and a
 * text. The constructor turns null inputs into defaults, so the stored fields are never null.
 * Equality and hashing cover all three fields, and writeToParcel emits a format version before
 * them.
 */
package com.google.android.apps.docs.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.util.Arrays;
import java.util.Objects;

import unnamed.PayloadMetadataCreator;

/**
 * This class contains all data fields related to an individual notification payload.
 */
public class PayloadMetadata implements Parcelable {

  public static final Creator<PayloadMetadata> CREATOR = new PayloadMetadataCreator();

  public final long timestamp;
  public final long modifiedTime;
  public final String text;

  /**
   * Boxed arguments may be null: for example, (null, 5L, null) gives timestamp 0, modifiedTime 5
   * and text "". After construction, a null time cannot be told apart from an explicit 0.
   */
  public PayloadMetadata(Long timestamp, Long modifiedTime, String text) {
    this.timestamp = timestamp != null ? timestamp.longValue() : 0L;
    this.modifiedTime = modifiedTime != null ? modifiedTime.longValue() : 0L;
    this.text = text != null ? text : "";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PayloadMetadata)) return false;

    PayloadMetadata that = (PayloadMetadata) o;
    return
        timestamp == that.timestamp
            && modifiedTime == that.modifiedTime
            && Objects.equals(text, that.text);
  }

  @Override
  public int hashCode() {
    // The two longs are boxed into the array, giving a hash consistent with the field-by-field
    // equals.
    return Arrays.hashCode(new Object[] {timestamp, modifiedTime, text});
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Format version, followed by the fields.
    dest.writeInt(1);
    // Written after the version int, in the order timestamp, modifiedTime, text, which readers
    // must follow.
    dest.writeLong(timestamp);
    dest.writeLong(modifiedTime);
    dest.writeString(text);
  }

}
