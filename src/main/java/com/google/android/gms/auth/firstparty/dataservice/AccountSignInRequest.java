/*
 * Carries a version, an AppDescription, two boolean flags, a CaptchaSolution and
 * AccountCredentials, and writes them to a Parcel as fields 1 to 6 behind a length-prefixed
 * header. The booleans are carried as the ints 1 or 0.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.AccountSignInRequestCreator;
import unnamed.ParcelWriter;

public class AccountSignInRequest extends zza {
  public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new AccountSignInRequestCreator();
  private AccountCredentials accountCredentials;
  private AppDescription appDescription;
  private CaptchaSolution captchaSolution;
  private boolean inNewProcess;
  private boolean extraFlag;
  private int version;

  public AccountSignInRequest() {
    // The no-argument form sets only version 1, leaving both flags false and every object field
    // null.
    this.version = 1;
  }

  public AccountSignInRequest(int version, AppDescription appDescription, boolean inNewProcess, boolean extraFlag, CaptchaSolution captchaSolution, AccountCredentials accountCredentials) {
    this.version = version;
    this.appDescription = appDescription;
    this.inNewProcess = inNewProcess;
    this.extraFlag = extraFlag;
    this.captchaSolution = captchaSolution;
    this.accountCredentials = accountCredentials;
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
    // Field 2 is a nested Parcelable written before the two boolean fields, so the output follows
    // the field numbers rather than the order of the field declarations.
    ParcelWriter.writeParcelable(parcel, 2, this.appDescription, flags, false);
    // fields 3 and 4: booleans stored as four-byte ints
    parcel.writeInt(262147);
    // true is stored as 1 and false as 0, taking the same eight bytes as an int field: the tag and
    // then the value.
    parcel.writeInt(this.inNewProcess ? 1 : 0);
    parcel.writeInt(262148);
    parcel.writeInt(this.extraFlag ? 1 : 0);
    // The captcha solution and the credentials come last as fields 5 and 6, each nested with the
    // caller's flags.
    ParcelWriter.writeParcelable(parcel, 5, this.captchaSolution, flags, false);
    ParcelWriter.writeParcelable(parcel, 6, this.accountCredentials, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
