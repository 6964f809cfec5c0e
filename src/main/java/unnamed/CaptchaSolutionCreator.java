/*
 * Rebuilds a CaptchaSolution from a Parcel of tagged fields: id 1 is an int and ids 2 and 3 are
 * strings, read until the end offset from ParcelReader.readHeader. Other ids are skipped by their
 * stored length, and missing ones leave 0 or null for the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class CaptchaSolutionCreator
  implements Parcelable.Creator<CaptchaSolution>
{
  @Override
  public final CaptchaSolution createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (header & 0xFFFF)
      {
      default:
        // skip unknown field
        int skip;
        // A high half of 0xFFFF means the length is in the next int rather than in the header
        // itself.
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
      }
    }
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new CaptchaSolution(field1, field2, field3);
  }

  public final CaptchaSolution[] newArray(int size)
  {
    return new CaptchaSolution[size];
  }
}
