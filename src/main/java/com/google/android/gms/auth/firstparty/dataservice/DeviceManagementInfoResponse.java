/*
 * Carries a version, a domain string and a boolean, and writes them to a Parcel as fields 1 to 3
 * behind a length-prefixed header.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.DeviceManagementInfoResponseCreator;
import unnamed.ParcelWriter;

public class DeviceManagementInfoResponse extends zza {
  public static final Parcelable.Creator<DeviceManagementInfoResponse> CREATOR = new DeviceManagementInfoResponseCreator();
  private String domain;
  private boolean hasDeviceManager;
  private int version;

  public DeviceManagementInfoResponse(int version, String domain, boolean hasDeviceManager) {
    this.version = version;
    this.domain = domain;
    this.hasDeviceManager = hasDeviceManager;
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
    // The domain string is field 2, written between the two four-byte fields.
    ParcelWriter.writeString(parcel, 2, this.domain, false);
    // field 3: boolean stored as a four-byte int
    parcel.writeInt(262147);
    // true is stored as 1 and false as 0, so this field takes eight bytes: the tag and then the
    // value.
    parcel.writeInt(this.hasDeviceManager ? 1 : 0);
    int end = parcel.dataPosition();
    int length = end - start;
    parcel.setDataPosition(start - 4);
    // The backfilled length covers the version field, the domain field and these eight bytes.
    parcel.writeInt(length);
    parcel.setDataPosition(end);
  }
}
