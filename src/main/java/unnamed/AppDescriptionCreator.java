/*
 * Rebuilds an AppDescription from a Parcel of tagged fields, reading headers until the end offset
 * from ParcelReader.readHeader and dispatching on the low 16 bits of each. Ids 1 to 6 fill locals
 * whose defaults (null, 0, false) survive when a field is absent. Other ids are skipped by their
 * stored length. The locals are passed to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class AppDescriptionCreator
  implements Parcelable.Creator<AppDescription>
{
  @Override
  public final AppDescription createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    String field3 = null;
    String field4 = null;
    String field5 = null;
    boolean field6 = false;
    int field1 = 0;
    int field2 = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (header & 0xFFFF)
      {
      default:
        // skip unknown field
        int skip;
        // The length comes from the high half of the header, or from the next int when that half
        // is 0xFFFF.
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
        field2 = parcel.readInt();
        break;
      case 3:
        field3 = ParcelReader.readString(parcel, header);
        break;
      case 4:
        field4 = ParcelReader.readString(parcel, header);
        break;
      case 5:
        field5 = ParcelReader.readString(parcel, header);
        break;
      case 6:
        ParcelReader.validateSize(parcel, header, 4);
        // Any nonzero int reads as true; for example, 2 gives true.
        if (parcel.readInt() != 0)
          field6 = true;
        else
          field6 = false;
      }
    }
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new AppDescription(field1, field2, field3, field4, field5, field6);
  }

  public final AppDescription[] newArray(int size)
  {
    return new AppDescription[size];
  }
}
