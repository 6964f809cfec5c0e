/*
 * Rebuilds a FACLConfig from a Parcel of tagged fields read up to the end offset from
 * ParcelReader.readHeader. Id 1 is an int, id 3 a string, and ids 2 and 4 to 7 are booleans stored
 * as ints; other ids are skipped. A missing flag stays false, a missing string stays null, and a
 * repeated id keeps its last value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.FACLConfig;

public final class FACLConfigCreator
  implements Parcelable.Creator<FACLConfig>
{
  @Override
  public final FACLConfig createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    boolean field2 = false;
    String field3 = null;
    boolean field4 = false;
    boolean field5 = false;
    boolean field6 = false;
    boolean field7 = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default:
        // skip unknown field
        int skip;
        // For example, header 0x00040008 is unknown id 8 with length 4, so one int-sized slot is
        // skipped.
        if ((header & 0xFFFF0000) != -65536)
          skip = header >> 16 & 0xFFFF;
        else
          skip = parcel.readInt();
        parcel.setDataPosition(skip + parcel.dataPosition());
        break;
      case 1:
        ParcelReader.validateSize(parcel, header, 4);
        field1 = parcel.readInt();
        break;
      case 2:
        ParcelReader.validateSize(parcel, header, 4);
        // Any nonzero int counts as true; only 0 yields false.
        field2 = parcel.readInt() != 0;
        break;
      case 3:
        field3 = ParcelReader.readString(parcel, header);
        break;
      case 4:
        ParcelReader.validateSize(parcel, header, 4);
        field4 = parcel.readInt() != 0;
        break;
      case 5:
        ParcelReader.validateSize(parcel, header, 4);
        field5 = parcel.readInt() != 0;
        break;
      case 6:
        ParcelReader.validateSize(parcel, header, 4);
        field6 = parcel.readInt() != 0;
        break;
      case 7:
        ParcelReader.validateSize(parcel, header, 4);
        field7 = parcel.readInt() != 0;
      }
    }
    // Thrown when a skip or nested read left the position beyond end.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new FACLConfig(field1, field2, field3, field4, field5, field6, field7);
  }

  public final FACLConfig[] newArray(int size)
  {
    return new FACLConfig[size];
  }
}
