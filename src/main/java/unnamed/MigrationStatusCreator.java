/*
 * Rebuilds a MigrationStatus from a Parcel by reading a version code and one flag, which are
 * tagged by ids 1 and 2, up to the end offset from ParcelReader.readHeader. Each value keeps its
 * default (0 or false) when its id never appears.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.photos.autobackup.model.MigrationStatus;

public final class MigrationStatusCreator implements Parcelable.Creator<MigrationStatus> {
  @Override
  public final MigrationStatus createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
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
          // The flag is stored as an int of width 4, and any nonzero value counts as true.
          flag2 = parcel.readInt() != 0;
          break;
        default:
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new MigrationStatus(versionCode, flag2);
  }
  
  public final MigrationStatus[] newArray(int size) {
    return new MigrationStatus[size];
  }
}
