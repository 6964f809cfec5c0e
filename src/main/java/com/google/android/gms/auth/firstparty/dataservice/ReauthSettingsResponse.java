/*
 * Carries a status code, optional password and PIN settings, and a version, and writes them to a
 * Parcel. The status code goes inline after the version, and the two settings objects go through
 * ParcelWriter as fields 3 and 4. All of it sits inside a header whose size is filled in last.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.ReauthSettingsResponseCreator;

public class ReauthSettingsResponse extends zza {
  public static final Parcelable.Creator<ReauthSettingsResponse> CREATOR = new ReauthSettingsResponseCreator();
  private PasswordSettings passwordSettings;
  private PinSettings pinSettings;
  private int statusCode;
  private int version;
  
  /**
   * No checks are made, so either settings object may be null.
   */
  public ReauthSettingsResponse(int version, int statusCode, PasswordSettings passwordSettings, PinSettings pinSettings) {
    this.version = version;
    this.statusCode = statusCode;
    this.passwordSettings = passwordSettings;
    this.pinSettings = pinSettings;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    parcel.writeInt(262146);
    parcel.writeInt(this.statusCode);
    ParcelWriter.writeParcelable(parcel, 3, this.passwordSettings, flags, false);
    ParcelWriter.writeParcelable(parcel, 4, this.pinSettings, flags, false);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    // The byte count from start to end replaces the zero placeholder, and the position then
    // returns to end.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
