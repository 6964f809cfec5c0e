/*
 * Holds a non-empty account id, optional GoogleSignInOptions and a version, and writes them to a
 * Parcel as numbered fields behind a length-prefixed header. equals and hashCode both use only
 * accountId and signInOptions and ignore version, so configurations that differ only in version
 * are equal and hash alike. A field added to one of the two methods must also go into the other.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.HashBuilder;
import unnamed.SignInConfigurationCreator;
import unnamed.ParcelWriter;

public final class SignInConfiguration extends zza implements ReflectedParcelable {
  public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();
  private String accountId;
  private GoogleSignInOptions signInOptions;
  private int version;

  public SignInConfiguration(int version, String accountId, GoogleSignInOptions signInOptions) {
    this.version = version;
    // TextUtils.isEmpty is true for both null and "", so every instance built here has a non-null
    // accountId. This lets equals call accountId.equals without a null check.
    if (TextUtils.isEmpty(accountId))
      throw new IllegalArgumentException("Given String is empty or null");
    this.accountId = accountId;
    this.signInOptions = signInOptions;
  }

  @Override
  public final boolean equals(Object other) {
    if (other != null) {
      try {
        // An argument of any other type makes this cast throw, and the catch below returns false.
        SignInConfiguration configuration = (SignInConfiguration) other;
        if (!this.accountId.equals(configuration.accountId)) {
          return false;
        }
        if (this.signInOptions == null) {
          return configuration.signInOptions == null;
        }
        return this.signInOptions.equals(configuration.signInOptions);
      } catch (ClassCastException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashBuilder builder = new HashBuilder();
    String id = this.accountId;
    // Each field is folded in as hash * PRIME + fieldHash, with null counting as 0. From a start
    // value h this gives (h * PRIME + idHash) * PRIME + optionsHash.
    int accumulated = builder.hash * HashBuilder.PRIME;
    int idHash;
    if (id == null) {
      idHash = 0;
    } else {
      idHash = id.hashCode();
    }
    builder.hash = (idHash + accumulated);
    GoogleSignInOptions options = this.signInOptions;
    accumulated = builder.hash * HashBuilder.PRIME;
    int optionsHash = 0;
    if (options != null) {
      optionsHash = options.hashCode();
    }
    builder.hash = (accumulated + optionsHash);
    return builder.hash;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // object header; its length is filled in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // field 1, four bytes
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    ParcelWriter.writeString(parcel, 2, this.accountId, false);
    ParcelWriter.writeParcelable(parcel, 5, this.signInOptions, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    // start - 4 is the zero placeholder. With the header at position 0, start is 8, and fields
    // ending at 40 give a length of 32, written at position 4. The position then returns to 40 so
    // later writes follow this record.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
