/*
 * Parcelable creator for BackupEntityInfo: createFromParcel passes the parcel straight to the
 * BackupEntityInfo constructor, and newArray returns a typed array of the given length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

public final class BackupEntityInfoCreator implements Parcelable.Creator<BackupEntityInfo> {
  @Override public final BackupEntityInfo createFromParcel(Parcel parcel) { return new BackupEntityInfo(parcel); }
  @Override public final BackupEntityInfo[] newArray(int size) { return new BackupEntityInfo[size]; }
}
