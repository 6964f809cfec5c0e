/*
 * Rebuilds a zza from a Parcel of tagged fields: a string (id 1), an int (2), a long (3), a byte
 * array (4), another string (5) and an int under id 1000. Reading runs to the header's end offset
 * and skips unknown ids by their size. It throws if the position ends anywhere but that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.zza;

public final class ProxyDataCreator implements Parcelable.Creator<zza> {
  public final zza[] newArray(int i) {
    return new zza[i];
  }

  public final zza createFromParcel(Parcel parcel) {
    int i = 0;
    String string = null;
    int iReadSize = ParcelReader.readHeader(parcel);
    byte[] byteArray = null;
    String string2 = null;
    int i2 = 0;
    long j = 0;
    while (parcel.dataPosition() < iReadSize) {
      int i3 = parcel.readInt();
      switch (65535 & i3) {
        case 1:
          string2 = ParcelReader.readString(parcel, i3);
          break;
        case 2:
          ParcelReader.validateSize(parcel, i3, 4);
          i2 = parcel.readInt();
          break;
        case 3:
          // The long field must declare 8 bytes.
          ParcelReader.validateSize(parcel, i3, 8);
          j = parcel.readLong();
          break;
        case 4:
          byteArray = ParcelReader.readByteArray(parcel, i3);
          break;
        case 5:
          string = ParcelReader.readString(parcel, i3);
          break;
        case 1000:
          ParcelReader.validateSize(parcel, i3, 4);
          i = parcel.readInt();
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
    // The id 1000 int comes first, then ids 1 to 4, with the id 5 string last; absent fields pass
    // 0 or null.
    return new zza(i, string2, i2, j, byteArray, string);
  }
}
