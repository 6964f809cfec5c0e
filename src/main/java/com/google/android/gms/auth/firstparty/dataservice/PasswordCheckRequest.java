/*
 * Carries an email, password, token, locale and app description for a password check, plus a
 * version, and writes them to a Parcel. The constructor stores its arguments without checks, so
 * any of them may be null. writeToParcel emits the version inline, then fields 2 to 6 through
 * ParcelWriter, inside a header whose size is written last.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.PasswordCheckRequestCreator;

public class PasswordCheckRequest extends zza {
  public static final Parcelable.Creator<PasswordCheckRequest> CREATOR = new PasswordCheckRequestCreator();
  private AppDescription appDescription;
  private String email;
  private String locale;
  private String password;
  private String token;
  private int version;
  
  public PasswordCheckRequest(int version, String email, String password, String token, String locale, AppDescription appDescription) {
    this.version = version;
    this.email = email;
    this.password = password;
    this.token = token;
    this.locale = locale;
    this.appDescription = appDescription;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    ParcelWriter.writeString(parcel, 2, this.email, false);
    ParcelWriter.writeString(parcel, 3, this.password, false);
    ParcelWriter.writeString(parcel, 4, this.token, false);
    ParcelWriter.writeString(parcel, 5, this.locale, false);
    ParcelWriter.writeParcelable(parcel, 6, this.appDescription, flags, false);
    int end = parcel.dataPosition();
    // Position start - 4 holds the zero placeholder. Overwriting it with end - start and then
    // jumping back to end keeps later parcel writes after this object.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
