/*
 * Requests profile info for an account and writes the request to a Parcel. It carries a version, a
 * deprecated account name, an optional CAPTCHA solution and an Account. The constructor fills the
 * Account from the name when needed, and writeToParcel wraps the four fields in a header whose
 * size is patched in after them.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.GplusInfoRequestCreator;
import unnamed.ParcelWriter;

public class GplusInfoRequest extends zza {
  public static final Parcelable.Creator<GplusInfoRequest> CREATOR = new GplusInfoRequestCreator();
  private Account account;
  @Deprecated
  private String accountName;
  private CaptchaSolution captchaSolution;
  private int version;
  
  /**
   * The no-argument form sets only version 2, so the account name, CAPTCHA solution and Account
   * all stay null.
   */
  public GplusInfoRequest() {
    this.version = 2;
  }
  
  public GplusInfoRequest(int version, String accountName, CaptchaSolution captchaSolution, Account account) {
    this.version = version;
    this.accountName = accountName;
    this.captchaSolution = captchaSolution;
    // With no Account but a non-empty name, an Account of type "com.google" is built. A given
    // Account is kept as is, and a null or empty name with no Account leaves account null.
    if (account == null && !TextUtils.isEmpty(accountName)) {
      this.account = new Account(accountName, "com.google");
    } else {
      this.account = account;
    } 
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
    ParcelWriter.writeParcelable(parcel, 3, this.captchaSolution, flags, false);
    ParcelWriter.writeParcelable(parcel, 4, this.account, flags, false);
    int end = parcel.dataPosition();
    // This rewinds to the size placeholder four bytes before start, stores end - start there, and
    // returns to end so the position ends up after this object.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
