/*
 * Rebuilds a zzazj from a parcel with the same field layout as the zzazh creator, reading up to
 * the end position from ParcelReader.readHeader. Ids 1, 2 and 4 are booleans, 3 is a string, 5 is
 * a Bundle and 1000 is the version code. Any other id goes to ParcelReader.readParcelable and is
 * dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzazj;

public final class ThreeFlagBundleCreatorB implements Parcelable.Creator<zzazj> {
  @Override
  public final zzazj createFromParcel(Parcel parcel) {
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
          // Any non-zero int reads as true; for example, 3 gives true.
          firstFlag = parcel.readInt() != 0;
          break;
        case 2:
          ParcelReader.validateSize(parcel, header, 4);
          secondFlag = parcel.readInt() != 0;
          break;
        case 3:
          str = ParcelReader.readString(parcel, header);
          break;
        // The third flag comes from id 4, after the string at id 3, yet it precedes str in the
        // constructor.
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
    // A position past end means a field overran its bound, so the parse throws instead of
    // returning.
    if (parcel.dataPosition() == end) {
      // Missing fields arrive as false, null or 0; argument order is version, the three flags,
      // string, bundle.
      return new zzazj(versionCode, firstFlag, secondFlag, thirdFlag, str, bundle);
    }
    throw new ParcelReader.ParcelReadException(new StringBuilder(37).append
      ("Overread allowed size end=").append(end).toString(), parcel);
  }

  @Override
  public final zzazj[] newArray(int size) {
    return new zzazj[size];
  }
}
