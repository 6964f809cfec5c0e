package com.google.android.apps.docs.drive.carbon;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BackupAppInfoCreator;

/**
 * One app in a device backup: its package, title, size, time of its backup and icon address.
 */
public class BackupAppInfo extends BackupInfo {
  public static final Parcelable.Creator<BackupAppInfo> CREATOR = new BackupAppInfoCreator();

  public final String packageName;
  public String title;
  public long sizeBytes;
  public long timestamp;
  public String iconUrl;

  public BackupAppInfo(String packageName) {
    this.packageName = packageName;
  }

  /** Reads the fields in the order writeToParcel writes them. */
  public BackupAppInfo(Parcel parcel) {
    this.packageName = parcel.readString();
    this.title = parcel.readString();
    this.sizeBytes = parcel.readLong();
    this.timestamp = parcel.readLong();
    this.iconUrl = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(packageName);
    parcel.writeString(title);
    parcel.writeLong(sizeBytes);
    parcel.writeLong(timestamp);
    parcel.writeString(iconUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Largest app first. */
  @Override
  public int compareTo(BackupInfo other) {
    if (!(other instanceof BackupAppInfo)) {
      return 1;
    }
    return Long.compare(((BackupAppInfo) other).sizeBytes, sizeBytes);
  }
}
