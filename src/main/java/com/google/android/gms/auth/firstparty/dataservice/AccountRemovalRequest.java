/*
 * Carries a version, a legacy account name and an Account, and writes them to a Parcel as fields 1
 * to 3 behind a length-prefixed header. When no Account is given, the full constructor derives one
 * from the name.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.AccountRemovalRequestCreator;
import unnamed.ParcelWriter;

public class AccountRemovalRequest extends zza {
  public static final Parcelable.Creator<AccountRemovalRequest> CREATOR = new AccountRemovalRequestCreator();

  @Deprecated
  private String accountName;
  private Account mAccount;
  private int version;

  public AccountRemovalRequest() {
    // The no-argument form sets only version 2; accountName and mAccount stay null.
    this.version = 2;
  }

  public AccountRemovalRequest(int version, String accountName, Account account) {
    this.version = version;
    this.accountName = accountName;
    // older callers only pass the account name
    if (account == null && !TextUtils.isEmpty(accountName)) {
      // For example, a null account with the name "x" yields an Account named "x" of type
      // "com.google". An Account that is passed in always takes precedence.
      this.mAccount = new Account(accountName, "com.google");
    } else {
      this.mAccount = account;
    }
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
    // Both the name and the Account are written, so a reader also receives the legacy field.
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    ParcelWriter.writeParcelable(parcel, 3, this.mAccount, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
