package com.google.android.apps.docs.drive.carbon;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BackupContentInfoCreator;

/**
 * One kind of content in a device backup: its type and, as the type has them, the number of
 * items, the size, whether it is selected, and the time of the last backup.
 */
public class BackupContentInfo extends BackupInfo {
  public static final Parcelable.Creator<BackupContentInfo> CREATOR =
      new BackupContentInfoCreator();

  public final BackupContentType type;
  public int itemCount;
  /** Null when the backup gives no size for this content. */
  public Long sizeBytes;
  public boolean selected;
  public long lastBackupTime;

  public BackupContentInfo(BackupContentType type) {
    this.type = type;
  }

  /** Reads the fields in the order writeToParcel writes them. */
  public BackupContentInfo(Parcel parcel) {
    this.type = BackupContentType.fromLabel(parcel.readString());
    this.itemCount = parcel.readInt();
    this.sizeBytes = parcel.readByte() != 0 ? parcel.readLong() : null;
    this.selected = parcel.readByte() != 0;
    this.lastBackupTime = parcel.readLong();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(type.label);
    parcel.writeInt(itemCount);
    parcel.writeByte((byte) (sizeBytes != null ? 1 : 0));
    if (sizeBytes != null) {
      parcel.writeLong(sizeBytes);
    }
    parcel.writeByte((byte) (selected ? 1 : 0));
    parcel.writeLong(lastBackupTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Orders by type, in the order the types are declared. */
  @Override
  public int compareTo(BackupInfo other) {
    if (!(other instanceof BackupContentInfo)) {
      return -1;
    }
    return type.compareTo(((BackupContentInfo) other).type);
  }
}
