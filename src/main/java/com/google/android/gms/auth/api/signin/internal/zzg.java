/*
 * Packs a request code, a result code and an optional Bundle of extras into a Parcel as a
 * length-prefixed record of numbered fields. The Bundle is nested as its own length-prefixed
 * field.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.BundledResultCreator;

public class zzg extends zza {
  public static final Parcelable.Creator<zzg> CREATOR = new BundledResultCreator();
  private Bundle extras;
  private int requestCode;
  /**
   * Holds the constructor's resultCode and is written as field 2.
   */
  public int a;

  public zzg(int requestCode, int resultCode, Bundle extras) {
    this.requestCode = requestCode;
    this.a = resultCode;
    this.extras = extras;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its length is filled in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // fields 1 and 2, four bytes each
    parcel.writeInt(262145);
    parcel.writeInt(this.requestCode);
    parcel.writeInt(262146);
    parcel.writeInt(this.a);
    Bundle bundle = this.extras;
    // When extras is null, field 3 is left out entirely, so the record holds only fields 1 and 2.
    if (bundle != null) {
      // field 3; its length is filled in after the bundle
      parcel.writeInt(-65533);
      parcel.writeInt(0);
      int bundleStart = parcel.dataPosition();
      parcel.writeBundle(bundle);
      int bundleEnd = parcel.dataPosition();
      int bundleLength = bundleEnd - bundleStart;
      // Backfills the bundle's byte count into its own placeholder. This happens before the outer
      // length is taken, so that length still spans the whole bundle field.
      parcel.setDataPosition(bundleStart - 4);
      parcel.writeInt(bundleLength);
      parcel.setDataPosition(bundleEnd);
    }
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
