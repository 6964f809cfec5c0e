/*
 * Restricts a metadata query to one account. accept hands the stored AccountId to the visitor's
 * visitAccount, and isInheritable returns true, so under the Criterion contract the restriction
 * spans multiple views. In a parcel the criterion is reduced to the account name, and the parcel
 * constructor rebuilds it from that name.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.AccountCriterionCreator;
import unnamed.AccountId;
import unnamed.EntryFilterVisitor;

/**
 * Criterion to limit a result to a particular account.
 */
public class AccountCriterion implements Criterion {

  public static final Parcelable.Creator<AccountCriterion> CREATOR = new AccountCriterionCreator();

  public final AccountId accountId;

  public AccountCriterion(AccountId accountId) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    this.accountId = accountId;
  }

  /**
   * Reads the single string that writeToParcel writes. A null name throws NullPointerException, so
   * accountId is non-null after either constructor.
   */
  public AccountCriterion(Parcel in) {
    String accountName = in.readString();
    if (accountName == null) {
      throw new NullPointerException();
    }
    this.accountId = accountName == null ? null : new AccountId(accountName);
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitAccount(accountId);
  }

  @Override
  public final boolean isInheritable() {
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof AccountCriterion) {
      AccountCriterion other = (AccountCriterion) o;
      // Equality rests on the account alone. hashCode hashes the same account together with the
      // class object.
      return this.accountId.equals(other.accountId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {AccountCriterion.class, accountId});
  }

  @Override
  public String toString() {
    return String.format("AccountCriterion {accountId=%s}", accountId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accountId.name);
  }
}
