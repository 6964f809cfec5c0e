/*
 * Carries a version and a token string and writes them to a Parcel as int field 1 and string field
 * 2 behind a length-prefixed header.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ClearTokenRequestCreator;
import unnamed.ParcelWriter;

public class ClearTokenRequest extends zza {
  public static final Parcelable.Creator<ClearTokenRequest> CREATOR = new ClearTokenRequestCreator();
  private String token;
  private int version;

  public ClearTokenRequest() {
    // The no-argument form sets only version 1 and leaves token null.
    this.version = 1;
  }

  public ClearTokenRequest(int version, String token) {
    this.version = version;
    this.token = token;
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
    ParcelWriter.writeString(parcel, 2, this.token, false);
    int end = parcel.dataPosition();
    int length = end - start;
    // Rewinds to the placeholder just before start to store the byte count of the fields, then
    // returns to end so later writes follow.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
