/*
 * Carries a version and a message string and writes them to a Parcel as int field 1 and string
 * field 2. They sit behind a header whose length is backfilled once both are written.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.CheckRealNameResponseCreator;
import unnamed.ParcelWriter;

public class CheckRealNameResponse extends zza {
  public static final Parcelable.Creator<CheckRealNameResponse> CREATOR = new CheckRealNameResponseCreator();
  private String message;
  private int version;

  public CheckRealNameResponse(int version, String message) {
    this.version = version;
    this.message = message;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its length is filled in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // field 1, four bytes
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    ParcelWriter.writeString(parcel, 2, this.message, false);
    int end = parcel.dataPosition();
    // end - start covers the version tag and value plus the message field, but not the two header
    // ints written before start.
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
