/*
 * Rebuilds a PasswordSpecification from a Parcel of tagged fields, reading up to the header's end
 * offset and rejecting a parcel whose reads stop anywhere else. Ids 1 to 5 carry a string, a
 * string list, an integer list and two ints. Id 1000 carries a further int that becomes the first
 * constructor argument. The integer list is decoded inline rather than through ParcelReader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.PasswordSpecification;

import java.util.ArrayList;

public final class PasswordSpecificationCreator implements Parcelable.Creator<PasswordSpecification> {
  public final PasswordSpecification[] newArray(int i) {
    return new PasswordSpecification[i];
  }

  public final PasswordSpecification createFromParcel(Parcel parcel) {
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    String string = null;
    ArrayList list = null;
    ArrayList list2 = null;
    int i2 = 0;
    int i3 = 0;
    while (parcel.dataPosition() < iReadSize) {
      int i4 = parcel.readInt();
      switch (65535 & i4) {
        case 1:
          string = ParcelReader.readString(parcel, i4);
          break;
        case 2:
          list = ParcelReader.readStringList(parcel, i4);
          break;
        case 3:
          // Integer list: count followed by the values; a zero-sized field means null.
          int listSize;
          if ((i4 & -65536) != -65536) {
            listSize = (i4 >> 16) & 65535;
          } else {
            listSize = parcel.readInt();
          }
          // Remembers where the values start, so the position can be set from the declared size
          // rather than from the count.
          int listStart = parcel.dataPosition();
          if (listSize == 0) {
            list2 = null;
            break;
          }
          list2 = new ArrayList<>();
          int count = parcel.readInt();
          for (int index = 0; index < count; index++) {
            list2.add(Integer.valueOf(parcel.readInt()));
          }
          // Jumps to the field's declared end, so the next header is read from there whatever the
          // count said; a size of 12 fits a count of 2 plus two ints (4 + 4 + 4 bytes).
          parcel.setDataPosition(listSize + listStart);
          break;
        case 4:
          ParcelReader.validateSize(parcel, i4, 4);
          i2 = parcel.readInt();
          break;
        case 5:
          ParcelReader.validateSize(parcel, i4, 4);
          i3 = parcel.readInt();
          break;
        // Id 1000 lies outside the 1 to 5 run but is read like any other 4-byte int.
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
    return new PasswordSpecification(i, string, list, list2, i2, i3);
  }
}
