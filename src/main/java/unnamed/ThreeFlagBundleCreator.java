/*
 * Rebuilds a zzazh from a parcel of tagged fields, reading up to the end position from
 * ParcelReader.readHeader. The low 16 bits of each field header select the field. Ids 1, 2 and 4
 * are booleans, 3 is a string, 5 is a Bundle and 1000 is the version code. Other ids go to
 * ParcelReader.readParcelable and are dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzazh;

public final class ThreeFlagBundleCreator implements Parcelable.Creator<zzazh> {
  @Override
  public final zzazh createFromParcel(Parcel parcel) {
    Bundle bundle = null;
    int end = ParcelReader.readHeader(parcel);
    String str = null;
    boolean thirdFlag = false;
    boolean secondFlag = false;
    boolean firstFlag = false;
    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (65535 & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          // The boolean travels as an int, and any non-zero value is true, so 1 and 5 both set
          // firstFlag.
          firstFlag = parcel.readInt() != 0;
          break;
        case 2:
          ParcelReader.validateSize(parcel, header, 4);
          secondFlag = parcel.readInt() != 0;
          break;
        case 3:
          str = ParcelReader.readString(parcel, header);
          break;
        // Id 4 is a third flag, not the string; the constructor nonetheless takes it before str.
        case 4:
          ParcelReader.validateSize(parcel, header, 4);
          thirdFlag = parcel.readInt() != 0;
          break;
        case 5:
          bundle = ParcelReader.readBundle(parcel, header);
          break;
        case 1000:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          break;
        default:
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    // Only an exact stop at end builds the object, and missing fields stay false, null or 0.
    if (parcel.dataPosition() == end) {
      // Argument order is version, flags for ids 1, 2 and 4, then string and bundle; a change here
      // silently swaps values.
      return new zzazh(versionCode, firstFlag, secondFlag, thirdFlag, str, bundle);
    }
    throw new ParcelReader.ParcelReadException(new StringBuilder(37).append
      ("Overread allowed size end=").append(end).toString(), parcel);
  }

  @Override
  public final zzazh[] newArray(int size) {
    return new zzazh[size];
  }
}
