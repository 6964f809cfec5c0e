/*
 * Rebuilds a SyncSettings from a Parcel by reading a version code and two flags, tagged by ids 1
 * to 3, up to the end offset from ParcelReader.readHeader. A flag that is missing stays false, and
 * any unknown id is read and discarded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.photos.autobackup.model.SyncSettings;

public final class SyncSettingsCreator implements Parcelable.Creator<SyncSettings> {
  @Override
  public final SyncSettings createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    boolean flag3 = false;
    boolean flag2 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          break;
        case 2:
          ParcelReader.validateSize(parcel, header, 4);
          // Each flag is an int of width 4; a nonzero value such as 1 gives true, and 0 gives
          // false.
          flag2 = parcel.readInt() != 0;
          break;
        case 3:
          ParcelReader.validateSize(parcel, header, 4);
          flag3 = parcel.readInt() != 0;
          break;
        default:
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // flag2 goes before flag3, matching field id order even though the locals are declared the
    // other way round.
    return new SyncSettings(versionCode, flag2, flag3);
  }
  
  public final SyncSettings[] newArray(int size) {
    return new SyncSettings[size];
  }
}
