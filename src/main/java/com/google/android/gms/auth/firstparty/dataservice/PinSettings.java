/*
 * Holds a PIN record for an account and device, made of a salt, a hash and a length, with a
 * version, and writes it to a Parcel. writeToParcel places the fields inside a header whose byte
 * count is patched in after them.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.PinSettingsCreator;

public class PinSettings extends zza {
  public static final Parcelable.Creator<PinSettings> CREATOR = new PinSettingsCreator();
  private String accountName;
  private String deviceId;
  private String hash;
  private int length;
  private String salt;
  private int version;
  
  public PinSettings(int version, String accountName, String deviceId, String salt, String hash, int length) {
    this.version = version;
    this.accountName = accountName;
    this.deviceId = deviceId;
    this.salt = salt;
    this.hash = hash;
    this.length = length;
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
    ParcelWriter.writeString(parcel, 3, this.deviceId, false);
    ParcelWriter.writeString(parcel, 4, this.salt, false);
    // The length is written inline as field 5, before the hash in field 6. This differs from the
    // constructor's argument order, and changing the write order alters the parcel layout.
    parcel.writeInt(262149);
    parcel.writeInt(this.length);
    ParcelWriter.writeString(parcel, 6, this.hash, false);
    int end = parcel.dataPosition();
    // This rewinds four bytes before start to the zero placeholder, stores end - start, and
    // returns to end.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
