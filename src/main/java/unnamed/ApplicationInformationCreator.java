/*
 * Rebuilds an ApplicationInformation from a Parcel of tagged fields: ids 1 to 5 fill an int, two
 * strings and two booleans, and any other id is skipped by its stored length. Reading stops at the
 * end offset given by ParcelReader.readHeader. The locals are declared out of id order, but the
 * constructor call lists them by id, and that is the order that matters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.ApplicationInformation;

public final class ApplicationInformationCreator
  implements Parcelable.Creator<ApplicationInformation>
{
  @Override
  public final ApplicationInformation createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    String field2 = null;
    String field3 = null;
    boolean field5 = false;
    boolean field4 = false;
    int field1 = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (header & 0xFFFF)
      {
      default:
        // skip unknown field
        int skip;
        // With header 0x00080007, id 7 is unknown and the high half gives 8, so 8 bytes are passed
        // over.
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
        field2 = ParcelReader.readString(parcel, header);
        break;
      case 3:
        field3 = ParcelReader.readString(parcel, header);
        break;
      case 4:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field4 = true;
        else
          field4 = false;
        break;
      case 5:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field5 = true;
        else
          field5 = false;
      }
    }
    // Reaching past end means a field's length ran outside the object, so the read is rejected.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new ApplicationInformation(field1, field2, field3, field4, field5);
  }

  public final ApplicationInformation[] newArray(int size)
  {
    return new ApplicationInformation[size];
  }
}
