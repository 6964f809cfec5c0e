/*
 * Carries a version, AccountCredentials and a CaptchaSolution, and writes them to a Parcel as
 * fields 1 to 3 behind a length-prefixed header.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ConfirmCredentialsRequestCreator;
import unnamed.ParcelWriter;

public class ConfirmCredentialsRequest extends zza {
  public static final Parcelable.Creator<ConfirmCredentialsRequest> CREATOR = new ConfirmCredentialsRequestCreator();
  private AccountCredentials accountCredentials;
  private CaptchaSolution captchaSolution;
  private int version;

  public ConfirmCredentialsRequest() {
    // The no-argument form sets only version 1, leaving both the credentials and the captcha
    // solution null.
    this.version = 1;
  }

  public ConfirmCredentialsRequest(int version, AccountCredentials accountCredentials, CaptchaSolution captchaSolution) {
    this.version = version;
    this.accountCredentials = accountCredentials;
    this.captchaSolution = captchaSolution;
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
    // Both objects are nested Parcelables written with the caller's flags: the credentials as
    // field 2 and the captcha solution as field 3.
    ParcelWriter.writeParcelable(parcel, 2, this.accountCredentials, flags, false);
    ParcelWriter.writeParcelable(parcel, 3, this.captchaSolution, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    // Going back four bytes from start reaches the zero written after the header, which becomes
    // the byte count of all three fields.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
