/*
 * Carries a version, a response code, a list of suggestion strings, a message and an optional
 * CaptchaChallenge, and writes them to a Parcel as fields 1 to 5 behind a length-prefixed header.
 * The constructor stores the list reference as given.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.List;

import unnamed.AccountNameCheckResponseCreator;
import unnamed.ParcelWriter;

public class AccountNameCheckResponse extends zza {
  public static final Parcelable.Creator<AccountNameCheckResponse> CREATOR = new AccountNameCheckResponseCreator();
  private CaptchaChallenge captchaChallenge;
  private String message;
  private String responseCode;
  private List<String> suggestions;
  private int version;

  public AccountNameCheckResponse(int version, String responseCode, List<String> suggestions, String message, CaptchaChallenge captchaChallenge) {
    this.version = version;
    this.responseCode = responseCode;
    this.suggestions = suggestions;
    this.message = message;
    this.captchaChallenge = captchaChallenge;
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
    ParcelWriter.writeString(parcel, 2, this.responseCode, false);
    // The suggestion strings go in as a single list field, field 3, between the single-string
    // fields 2 and 4.
    ParcelWriter.writeStringList(parcel, 3, this.suggestions, false);
    ParcelWriter.writeString(parcel, 4, this.message, false);
    // The captcha challenge is nested last, with the same flags the caller passed in.
    ParcelWriter.writeParcelable(parcel, 5, this.captchaChallenge, flags, false);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
