/*
 * Carries a version, a legacy account name, first and last names, an AppDescription, a
 * CaptchaSolution and an Account, and writes them to a Parcel as fields 1 to 7 behind a
 * length-prefixed header. When no Account is passed, the full constructor fills mAccount in from
 * accountName.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.AccountNameCheckRequestCreator;
import unnamed.ParcelWriter;

public class AccountNameCheckRequest extends zza {
  public static final Parcelable.Creator<AccountNameCheckRequest> CREATOR = new AccountNameCheckRequestCreator();

  @Deprecated
  private String accountName;
  private AppDescription appDescription;
  private CaptchaSolution captchaSolution;
  private String firstName;
  private String lastName;
  private Account mAccount;
  private int version;

  /**
   * The no-argument form sets only version 2 and leaves every other field null, including
   * mAccount.
   */
  public AccountNameCheckRequest() {
    this.version = 2;
  }

  public AccountNameCheckRequest(int version, String accountName, String firstName, String lastName, AppDescription appDescription, CaptchaSolution captchaSolution, Account account) {
    this.version = version;
    this.accountName = accountName;
    this.firstName = firstName;
    this.lastName = lastName;
    this.appDescription = appDescription;
    this.captchaSolution = captchaSolution;
    // older callers only pass the account name
    if (account == null && !TextUtils.isEmpty(accountName)) {
      // Reached only when no Account was passed and accountName is non-empty; a name "x" yields an
      // Account named "x" of type "com.google".
      this.mAccount = new Account(accountName, "com.google");
    } else {
      // A passed Account is kept even if its name differs from accountName. With no Account and a
      // null or empty name, mAccount stays null.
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
    // Fields 2 to 7 are written in numeric order, and nested Parcelables receive the caller's
    // flags. The deprecated accountName is still written alongside mAccount.
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    ParcelWriter.writeString(parcel, 3, this.firstName, false);
    ParcelWriter.writeString(parcel, 4, this.lastName, false);
    ParcelWriter.writeParcelable(parcel, 5, this.appDescription, flags, false);
    ParcelWriter.writeParcelable(parcel, 6, this.captchaSolution, flags, false);
    ParcelWriter.writeParcelable(parcel, 7, this.mAccount, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
