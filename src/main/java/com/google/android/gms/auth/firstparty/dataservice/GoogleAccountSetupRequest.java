/*
 * Carries the inputs of an account setup call and writes them to a Parcel. These are flags, email,
 * password, locale, device id, CAPTCHA token and solution, app description, credentials, recovery
 * and secondary emails, and an extras Bundle. writeToParcel lays the fields out in a fixed order
 * inside an object header whose size is filled in last, and nests a second placeholder-and-patch
 * step for the Bundle. The numbers passed to ParcelWriter rise from 6 to 18, with inline ints for
 * the booleans written between them.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.GoogleAccountSetupRequestCreator;
import unnamed.ParcelWriter;

public class GoogleAccountSetupRequest extends zza {
  public static final Parcelable.Creator<GoogleAccountSetupRequest> CREATOR = new GoogleAccountSetupRequestCreator();
  private AppDescription appDescription;
  private boolean acceptTerms;
  private String captchaToken;
  private CaptchaSolution captchaSolution;
  private AccountCredentials credentials;
  private String deviceId;
  private String email;
  private Bundle extras;
  private boolean isFromPlus;
  private boolean isRecovery;
  private boolean isTablet;
  private boolean isTestAccount;
  private String locale;
  private String password;
  private String recoveryEmail;
  private String secondaryEmail;
  private boolean skipLogin;
  private int version;
  
  /**
   * Builds an empty request with version 1 and a fresh empty Bundle. Every boolean stays false and
   * every other reference field stays null.
   */
  public GoogleAccountSetupRequest() {
    this.version = 1;
    this.extras = new Bundle();
  }
  
  /**
   * Each argument is stored as given. Unlike the no-argument constructor, extras may be null here,
   * and the Bundle and nested objects are kept by reference.
   */
  public GoogleAccountSetupRequest(int version, Bundle extras, boolean skipLogin, boolean isRecovery, boolean isFromPlus, String email, String password, String locale, String deviceId, boolean isTablet, boolean isTestAccount, boolean acceptTerms, String captchaToken, AppDescription appDescription, AccountCredentials credentials, CaptchaSolution captchaSolution, String recoveryEmail, String secondaryEmail) {
    this.version = version;
    this.extras = extras;
    this.skipLogin = skipLogin;
    this.isRecovery = isRecovery;
    this.isFromPlus = isFromPlus;
    this.email = email;
    this.password = password;
    this.locale = locale;
    this.deviceId = deviceId;
    this.isTablet = isTablet;
    this.isTestAccount = isTestAccount;
    this.acceptTerms = acceptTerms;
    this.captchaToken = captchaToken;
    this.appDescription = appDescription;
    this.credentials = credentials;
    this.captchaSolution = captchaSolution;
    this.recoveryEmail = recoveryEmail;
    this.secondaryEmail = secondaryEmail;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    Bundle extras = this.extras;
    // A null Bundle writes nothing, so the parcel then has no extras entry at all.
    if (extras != null) {
      // field header with a size that is patched in after the bundle
      parcel.writeInt(-65534);
      parcel.writeInt(0);
      // bundleStart lies just past the zero placeholder, so bundleStart - 4 receives the Bundle's
      // byte count. For example, a Bundle that moves the position from 100 to 160 stores 60 there.
      int bundleStart = parcel.dataPosition();
      parcel.writeBundle(extras);
      int bundleEnd = parcel.dataPosition();
      parcel.setDataPosition(bundleStart - 4);
      parcel.writeInt(bundleEnd - bundleStart);
      // Returning to bundleEnd is required before the next field, because after the size write the
      // position sits at bundleStart, and the following writes would overwrite the Bundle data.
      parcel.setDataPosition(bundleEnd);
    }
    parcel.writeInt(262147);
    // Each boolean goes out as 1 or 0 after its own fixed constant.
    parcel.writeInt(this.skipLogin ? 1 : 0);
    parcel.writeInt(262148);
    parcel.writeInt(this.isRecovery ? 1 : 0);
    parcel.writeInt(262149);
    parcel.writeInt(this.isFromPlus ? 1 : 0);
    ParcelWriter.writeString(parcel, 6, this.email, false);
    ParcelWriter.writeString(parcel, 7, this.password, false);
    ParcelWriter.writeString(parcel, 8, this.locale, false);
    ParcelWriter.writeString(parcel, 9, this.deviceId, false);
    parcel.writeInt(262154);
    parcel.writeInt(this.isTablet ? 1 : 0);
    parcel.writeInt(262155);
    parcel.writeInt(this.isTestAccount ? 1 : 0);
    parcel.writeInt(262156);
    parcel.writeInt(this.acceptTerms ? 1 : 0);
    ParcelWriter.writeString(parcel, 13, this.captchaToken, false);
    ParcelWriter.writeParcelable(parcel, 14, this.appDescription, flags, false);
    ParcelWriter.writeParcelable(parcel, 15, this.credentials, flags, false);
    ParcelWriter.writeParcelable(parcel, 16, this.captchaSolution, flags, false);
    ParcelWriter.writeString(parcel, 17, this.recoveryEmail, false);
    ParcelWriter.writeString(parcel, 18, this.secondaryEmail, false);
    // The outer byte count spans start to end, so it includes the Bundle together with its own
    // header. Restoring end leaves the position after the whole object.
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
