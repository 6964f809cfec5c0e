/*
 * Carries a version and an int status and writes them to a Parcel as two four-byte int fields
 * behind a length-prefixed header.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.CheckFactoryResetPolicyComplianceResponseCreator;

public class CheckFactoryResetPolicyComplianceResponse extends zza {
  public static final Parcelable.Creator<CheckFactoryResetPolicyComplianceResponse> CREATOR = new CheckFactoryResetPolicyComplianceResponseCreator();
  private int complianceStatus;
  private int version;

  public CheckFactoryResetPolicyComplianceResponse(int version, int complianceStatus) {
    this.version = version;
    this.complianceStatus = complianceStatus;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its length is filled in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // fields 1 and 3, four bytes each
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    // The status goes out as field 3 and no field 2 is written, so the record holds exactly two
    // fields.
    parcel.writeInt(262147);
    parcel.writeInt(this.complianceStatus);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    // With two tagged int fields and nothing else, the length backfilled here is always 16 bytes:
    // two tag ints plus two value ints.
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
