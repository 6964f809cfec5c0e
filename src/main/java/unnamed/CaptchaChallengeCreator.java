/*
 * Rebuilds a CaptchaChallenge from a Parcel of tagged fields: an int, two strings and a Bitmap,
 * each read only when its id (1 to 4) appears before the end offset from ParcelReader.readHeader.
 * Unknown ids are skipped by their length. Absent fields stay 0 or null, so the constructor may
 * receive a null bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;

public final class CaptchaChallengeCreator
  implements Parcelable.Creator<CaptchaChallenge>
{
  @Override
  public final CaptchaChallenge createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    Bitmap bitmap = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (header & 0xFFFF)
      {
      default:
        // skip unknown field
        int skip;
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
        // The nested bitmap is read through Bitmap.CREATOR, the platform's own creator for that
        // type.
        bitmap = ParcelReader.readParcelable(parcel, header, Bitmap.CREATOR);
      }
    }
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new CaptchaChallenge(field1, field2, field3, bitmap);
  }

  /**
   * Returns an array of the requested size with every slot null.
   */
  public final CaptchaChallenge[] newArray(int size)
  {
    return new CaptchaChallenge[size];
  }
}
