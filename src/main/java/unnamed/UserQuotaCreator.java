/*
 * Rebuilds a UserQuota from a Parcel by reading id-tagged fields up to the end offset from
 * ParcelReader.readHeader: a version code, two longs and two flags. A missing field keeps 0, 0L or
 * false, and an unknown id is handed to ParcelReader.readParcelable with the result discarded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.photos.autobackup.model.UserQuota;

public final class UserQuotaCreator implements Parcelable.Creator<UserQuota> {
  @Override
  public final UserQuota createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    long long2 = 0L;
    long long3 = 0L;
    boolean flag4 = false;
    boolean flag5 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          // Since the switch is the last statement in the loop body, continue has the same effect
          // as break in the other readers: it returns to the position check.
          continue;
        case 2:
          // Longs take 8 bytes, so ids 2 and 3 pass 8 as the expected size, while the int-width
          // fields pass 4.
          ParcelReader.validateSize(parcel, header, 8);
          long2 = parcel.readLong();
          continue;
        case 3:
          ParcelReader.validateSize(parcel, header, 8);
          long3 = parcel.readLong();
          continue;
        case 4:
          ParcelReader.validateSize(parcel, header, 4);
          flag4 = parcel.readInt() != 0;
          continue;
        case 5:
          ParcelReader.validateSize(parcel, header, 4);
          flag5 = parcel.readInt() != 0;
          continue;
        default:
          ParcelReader.readParcelable(parcel, header);
          continue;
      }
    }
    // The check for running past end still applies even though the cases use continue.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new UserQuota(versionCode, long2, long3, flag4, flag5);
  }
  
  public final UserQuota[] newArray(int size) {
    return new UserQuota[size];
  }
}
