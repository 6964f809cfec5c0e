/*
 * Wraps a one-time password string and a version for passing through a Parcel. writeToParcel
 * writes the version inline and the password through ParcelWriter, then rewinds to fill in the
 * header's byte count.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.OtpResponseCreator;
import unnamed.ParcelWriter;

public class OtpResponse extends zza {
  public static final Parcelable.Creator<OtpResponse> CREATOR = new OtpResponseCreator();
  private String otp;
  private int version;
  
  public OtpResponse(int version, String otp) {
    this.version = version;
    this.otp = otp;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    ParcelWriter.writeString(parcel, 2, this.otp, false);
    int end = parcel.dataPosition();
    // The stored count covers the 8 bytes of the version entry plus whatever ParcelWriter wrote
    // for the password string.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
