/*
 * Decodes a Person.zzac from a Parcel one entry at a time until the data position reaches end,
 * dispatching each entry on its field id. Every recognised id goes into indicatorSet, which is
 * handed to the constructor alongside the values. Id 1 is an int, id 2 a zzj read via zzj.CREATOR,
 * and ids 3 and 4 are strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonImageEntryParcelCreator
  implements Parcelable.Creator<Person.zzac>
{
  @Override
  public final Person.zzac createFromParcel(Parcel paramParcel)
  {
    String url = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String date = null;
    zzj image = null;
    while (paramParcel.dataPosition() < end)
    {
      int header = paramParcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xffff & header)
      {
      case 1:
        ParcelReader.validateSize(paramParcel, header, 4);
        versionCode = paramParcel.readInt();
        indicatorSet.add(1);
        break;
      case 2:
        image = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(2);
        break;
      case 3:
        date = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(3);
        break;
      case 4:
        url = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(4);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    // The loop stops once the position is at or past end, so this fires only when the last entry
    // read ran beyond it; with end = 40 and a final position of 44 the message is "Overread
    // allowed size end=40".
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzac(indicatorSet, versionCode, image, date, url);
  }
  
  public final Person.zzac[] newArray(int paramInt)
  {
    return new Person.zzac[paramInt];
  }
}
