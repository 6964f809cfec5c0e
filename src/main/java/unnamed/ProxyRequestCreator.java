/*
 * Rebuilds a ProxyRequest from a Parcel of tagged fields: a string (id 1), an int (2), a long (3),
 * a byte array (4), a Bundle (5) and an int under id 1000. It reads up to the end offset from
 * ParcelReader.readHeader and skips unknown ids by their declared size. It throws
 * ParcelReadException unless it stops exactly on that offset.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
  public final ProxyRequest[] newArray(int i) {
    return new ProxyRequest[i];
  }

  public final ProxyRequest createFromParcel(Parcel parcel) {
    int i = 0;
    Bundle bundle = null;
    // The header is read before the loop starts, so the loop's first readInt is the first field
    // header.
    int iReadSize = ParcelReader.readHeader(parcel);
    byte[] byteArray = null;
    String string = null;
    long j = 0;
    int i2 = 0;
    while (parcel.dataPosition() < iReadSize) {
      int i3 = parcel.readInt();
      switch (65535 & i3) {
        case 1:
          string = ParcelReader.readString(parcel, i3);
          break;
        case 2:
          ParcelReader.validateSize(parcel, i3, 4);
          i2 = parcel.readInt();
          break;
        case 3:
          ParcelReader.validateSize(parcel, i3, 8);
          j = parcel.readLong();
          break;
        case 4:
          byteArray = ParcelReader.readByteArray(parcel, i3);
          break;
        case 5:
          bundle = ParcelReader.readBundle(parcel, i3);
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
    // The id 1000 int leads, followed by ids 1 to 5 in order.
    return new ProxyRequest(i, string, i2, j, byteArray, bundle);
  }
}
