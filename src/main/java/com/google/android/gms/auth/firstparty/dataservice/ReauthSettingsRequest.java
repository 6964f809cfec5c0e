/*
 * Requests reauthentication settings for an account and writes the request to a Parcel. It carries
 * a version, a deprecated name, an enabled flag, an Account and a token. The constructor derives
 * the Account from the name when none is given, and writeToParcel puts the fields in a header
 * whose size is patched in last.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.ReauthSettingsRequestCreator;

public class ReauthSettingsRequest extends zza {
  public static final Parcelable.Creator<ReauthSettingsRequest> CREATOR = new ReauthSettingsRequestCreator();
  private Account account;
  @Deprecated
  private String accountName;
  private boolean isEnabled;
  private String token;
  private int version;
  
  public ReauthSettingsRequest(int version, String accountName, boolean isEnabled, Account account, String token) {
    this.version = version;
    this.accountName = accountName;
    this.isEnabled = isEnabled;
    // A null Account plus a non-empty name gives a new Account of type "com.google". A given
    // Account is kept, and a null or empty name with no Account leaves it null.
    if (account == null && !TextUtils.isEmpty(accountName)) {
      this.account = new Account(accountName, "com.google");
    } else {
      this.account = account;
    } 
    this.token = token;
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
    parcel.writeInt(262147);
    // The enabled flag goes out inline as 1 or 0.
    parcel.writeInt(this.isEnabled ? 1 : 0);
    ParcelWriter.writeParcelable(parcel, 4, this.account, flags, false);
    ParcelWriter.writeString(parcel, 5, this.token, false);
    int end = parcel.dataPosition();
    // This rewinds to the placeholder before start, writes end - start, then returns to end so
    // later data follows this object.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
