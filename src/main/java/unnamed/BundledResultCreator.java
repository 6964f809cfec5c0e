/*
 * Rebuilds a zzg from a Parcel of tagged fields: two ints (ids 1 and 2) and a Bundle (id 3). It
 * reads up to the end offset from the header, skips unknown ids by their declared size and rejects
 * a parcel whose reads do not end exactly there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.zzg;

public final class BundledResultCreator implements Parcelable.Creator<zzg> {
  public final zzg[] newArray(int i) {
    return new zzg[i];
  }

  public final zzg createFromParcel(Parcel parcel) {
    int i = 0;
    int iReadSize = ParcelReader.readHeader(parcel);
    Bundle bundle = null;
    int i2 = 0;
    while (parcel.dataPosition() < iReadSize) {
      int i3 = parcel.readInt();
      switch (65535 & i3) {
        case 1:
          ParcelReader.validateSize(parcel, i3, 4);
          i2 = parcel.readInt();
          break;
        case 2:
          ParcelReader.validateSize(parcel, i3, 4);
          i = parcel.readInt();
          break;
        case 3:
          bundle = ParcelReader.readBundle(parcel, i3);
          break;
        default:
          // Skip an unknown field; its size is in the header's high half or, if that is 0xffff, in the next int.
          int size;
          if ((i3 & -65536) != -65536) {
            size = (i3 >> 16) & 65535;
          } else {
            size = parcel.readInt();
          }
          parcel.setDataPosition(size + parcel.dataPosition());
          break;
      }
    }
    if (parcel.dataPosition() != iReadSize) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(iReadSize).toString(), parcel);
    }
    // Id 1 becomes the first argument and id 2 the second; either stays 0, and the Bundle stays
    // null, when its field is absent.
    return new zzg(i2, i, bundle);
  }
}
