/*
 * Asks for a one-time password for an account and writes the request to a Parcel. It carries a
 * version, an account name, the caller's app description, a seed byte array and a long-request
 * flag. The constructor insists on an app description, and writeToParcel puts the fields in a
 * header whose size is filled in after they are written.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.OtpRequestCreator;
import unnamed.ParcelWriter;

public class OtpRequest extends zza {
  public static final Parcelable.Creator<OtpRequest> CREATOR = new OtpRequestCreator();
  private AppDescription appDescription;
  private String accountName;
  private boolean isRequestLong;
  private byte[] seed;
  private int version;
  
  public OtpRequest(int version, String accountName, AppDescription appDescription, byte[] seed, boolean isRequestLong) {
    this.version = version;
    this.accountName = accountName;
    // The seed array is kept by reference, so later changes the caller makes to it show in what
    // writeToParcel emits.
    this.seed = seed;
    // A null description throws NullPointerException, so no constructed instance lacks one. The
    // account name and seed may still be null.
    if (appDescription == null)
      throw new NullPointerException(String.valueOf("Caller's app description cannot be null!")); 
    this.appDescription = appDescription;
    this.isRequestLong = isRequestLong;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    ParcelWriter.writeParcelable(parcel, 3, this.appDescription, flags, false);
    ParcelWriter.writeByteArray(parcel, 4, this.seed, false);
    parcel.writeInt(262149);
    parcel.writeInt(this.isRequestLong ? 1 : 0);
    int end = parcel.dataPosition();
    // This rewinds to the placeholder at start - 4, writes the byte count of all five fields, then
    // restores end.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
