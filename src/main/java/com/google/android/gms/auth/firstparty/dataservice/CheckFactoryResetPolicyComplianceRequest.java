/*
 * Carries a version and an account name and writes them to a Parcel as int field 1 and string
 * field 2. They sit behind a header whose length is filled in after both are written.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.CheckFactoryResetPolicyComplianceRequestCreator;
import unnamed.ParcelWriter;

public class CheckFactoryResetPolicyComplianceRequest extends zza {
  public static final Parcelable.Creator<CheckFactoryResetPolicyComplianceRequest> CREATOR = new CheckFactoryResetPolicyComplianceRequestCreator();
  private String accountName;
  private int version;

  public CheckFactoryResetPolicyComplianceRequest(int version, String accountName) {
    this.version = version;
    this.accountName = accountName;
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
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    int end = parcel.dataPosition();
    int length = end - start;
    // start - 4 points at the zero written after the header. That zero is replaced by the byte
    // count of fields 1 and 2 before the position returns to end.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
