/*
 * Carries a version, an AppDescription and first and last names, and writes them to a Parcel as
 * fields 1 to 4 behind a length-prefixed header.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.CheckRealNameRequestCreator;
import unnamed.ParcelWriter;

public class CheckRealNameRequest extends zza {
  public static final Parcelable.Creator<CheckRealNameRequest> CREATOR = new CheckRealNameRequestCreator();
  private AppDescription appDescription;
  private String firstName;
  private String lastName;
  private int version;

  public CheckRealNameRequest() {
    // The no-argument form sets only version 1; appDescription and both names stay null.
    this.version = 1;
  }

  public CheckRealNameRequest(int version, AppDescription appDescription, String firstName, String lastName) {
    this.version = version;
    this.appDescription = appDescription;
    this.firstName = firstName;
    this.lastName = lastName;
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
    // The AppDescription is nested as field 2 with the caller's flags, ahead of the two name
    // strings in fields 3 and 4.
    ParcelWriter.writeParcelable(parcel, 2, this.appDescription, flags, false);
    ParcelWriter.writeString(parcel, 3, this.firstName, false);
    ParcelWriter.writeString(parcel, 4, this.lastName, false);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    // The length written at start - 4 counts every byte from start to end, which covers the nested
    // description and both strings.
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
