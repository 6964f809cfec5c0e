/*
 * Rebuilds an AccountCredentials from a Parcel of tagged fields, reading up to the end offset that
 * ParcelReader.readHeader returns. Each loop pass reads one header int and uses its low 16 bits as
 * the field id: a known id fills a local, and an unknown id is skipped. A repeated id overwrites
 * the earlier value, and a missing id keeps the local's default. The locals then go to the
 * constructor by position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;

public final class AccountCredentialsCreator
  implements Parcelable.Creator<AccountCredentials>
{
  @Override
  public final AccountCredentials createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    boolean field2 = false;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    // Stays this string, not null, when id 9 never appears.
    String field9 = "com.google";
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default:
        // skip unknown field
        int skip;
        // The high 16 bits give the field's byte length unless they are all ones (the masked
        // header equals -65536), in which case the length is the next int. For example, header
        // 0x0010000A is unknown id 10, so 16 bytes are skipped.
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
        if (parcel.readInt() != 0)
          field2 = true;
        else
          field2 = false;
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
        field6 = ParcelReader.readString(parcel, header);
        break;
      case 7:
        field7 = ParcelReader.readString(parcel, header);
        break;
      case 8:
        field8 = ParcelReader.readString(parcel, header);
        break;
      case 9:
        field9 = ParcelReader.readString(parcel, header);
      }
    }
    // A position past end means a skip or a read ran beyond the object's bounds.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new AccountCredentials(field1, field2, field3, field4, field5, field6, field7, field8, field9);
  }

  public final AccountCredentials[] newArray(int size)
  {
    return new AccountCredentials[size];
  }
}
