/*
 * Serializes a counter and an optional timestamp into a Parcel, and a static CREATOR rebuilds
 * instances from one. writeToParcel writes a header, then each field, then goes back and fills in
 * the header's byte count.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.GetAndAdvanceOtpCounterResponseCreator;

public class GetAndAdvanceOtpCounterResponse extends zza {
  public static final Parcelable.Creator<GetAndAdvanceOtpCounterResponse> CREATOR = new GetAndAdvanceOtpCounterResponseCreator();
  private int counter;
  private Long timestamp;
  
  public GetAndAdvanceOtpCounterResponse(int counter, Long timestamp) {
    this.counter = counter;
    this.timestamp = timestamp;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.counter);
    Long timestamp = this.timestamp;
    // A null timestamp writes nothing at all, so the parcel has no entry for it.
    if (timestamp != null) {
      parcel.writeInt(524290);
      parcel.writeLong(timestamp);
    }
    int end = parcel.dataPosition();
    // The zero placeholder sits at start - 4. The counter entry takes 8 bytes and a present
    // timestamp adds 12 more, so end - start is 20, or 8 when the timestamp is null.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
