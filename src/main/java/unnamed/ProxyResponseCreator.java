/*
 * Rebuilds a ProxyResponse from a Parcel of tagged fields: an int (id 1), a PendingIntent (2), an
 * int (3), a Bundle (4), a byte array (5) and an int under id 1000. The loop reads to the header's
 * end offset, skips unknown ids by their size and throws unless it ends exactly there. Fields that
 * are not present keep 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyResponse> {
  public final ProxyResponse[] newArray(int i) {
    return new ProxyResponse[i];
  }

  public final ProxyResponse createFromParcel(Parcel parcel) {
    int i = 0;
    byte[] byteArray = null;
    int i2 = 0;
    int iReadSize = ParcelReader.readHeader(parcel);
    Bundle bundle = null;
    PendingIntent pendingIntent = null;
    int i3 = 0;
    while (parcel.dataPosition() < iReadSize) {
      int i4 = parcel.readInt();
      switch (65535 & i4) {
        case 1:
          ParcelReader.validateSize(parcel, i4, 4);
          i3 = parcel.readInt();
          break;
        case 2:
          // Read through PendingIntent.CREATOR; a parcel without id 2 leaves the PendingIntent
          // null.
          pendingIntent = ParcelReader.readParcelable(parcel, i4, PendingIntent.CREATOR);
          break;
        case 3:
          ParcelReader.validateSize(parcel, i4, 4);
          i2 = parcel.readInt();
          break;
        case 4:
          bundle = ParcelReader.readBundle(parcel, i4);
          break;
        case 5:
          byteArray = ParcelReader.readByteArray(parcel, i4);
          break;
        case 1000:
          ParcelReader.validateSize(parcel, i4, 4);
          i = parcel.readInt();
          break;
        default:
          // Skip an unknown field; its size is in the header's high half or, if that is 0xffff, in the next int.
          int size;
          if ((i4 & -65536) != -65536) {
            size = (i4 >> 16) & 65535;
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
    // Local names do not follow the ids: i is id 1000, i3 is id 1 and i2 is id 3, passed in that
    // order.
    return new ProxyResponse(i, i3, pendingIntent, i2, bundle, byteArray);
  }
}
