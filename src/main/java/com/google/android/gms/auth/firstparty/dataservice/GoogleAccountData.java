/*
 * Holds an account's version, name, enabled flag, scope list, first and last names and Account,
 * and writes them to a Parcel in a fixed field order. The constructor derives the Account from the
 * name when none is given. writeToParcel wraps all fields in a header whose size is patched in at
 * the end.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.List;

import unnamed.GoogleAccountDataCreator;
import unnamed.ParcelWriter;

public class GoogleAccountData extends zza {
  public static final Parcelable.Creator<GoogleAccountData> CREATOR = new GoogleAccountDataCreator();
  private Account account;
  @Deprecated
  private String accountName;
  private boolean enabled;
  private String firstName;
  private String lastName;
  private List<String> scopes;
  private int version;
  
  public GoogleAccountData(int version, String accountName, boolean enabled, List<String> scopes, String firstName, String lastName, Account account) {
    this.version = version;
    this.accountName = accountName;
    this.enabled = enabled;
    this.scopes = scopes;
    this.firstName = firstName;
    this.lastName = lastName;
    // TextUtils.isEmpty is true for both null and "", so no Account plus no usable name leaves
    // account null. A passed Account is always kept over the name.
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
    // The deprecated name is still written, and field 7 also carries the Account, so both go into
    // the parcel.
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    parcel.writeInt(262147);
    // The boolean goes out as the int 1 or 0 after its fixed constant.
    parcel.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.writeStringList(parcel, 4, this.scopes, false);
    ParcelWriter.writeString(parcel, 5, this.firstName, false);
    ParcelWriter.writeString(parcel, 6, this.lastName, false);
    ParcelWriter.writeParcelable(parcel, 7, this.account, flags, false);
    int end = parcel.dataPosition();
    // This rewinds to the zero placeholder just before start and stores the byte count of all
    // fields. It then returns to end so later writes append after this object instead of
    // overwriting it.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
