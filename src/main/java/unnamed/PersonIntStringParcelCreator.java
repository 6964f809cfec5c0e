/*
 * Reads a Person.zzad out of a Parcel, taking id 1 as an int, id 2 as a zzj through zzj.CREATOR
 * and id 3 as a string until the data position reaches end. Ids never seen leave their locals at 0
 * or null, and indicatorSet holds only the ids actually read, which the constructor receives with
 * the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonIntStringParcelCreator
  implements Parcelable.Creator<Person.zzad>
{
  @Override
  public final Person.zzad createFromParcel(Parcel paramParcel)
  {
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    zzj intImage = null;
    int versionCode = 0;
    String intString = null;
    while (paramParcel.dataPosition() < end)
    {
      // With header 0x00080002 the mask below keeps 2, so the entry is read as the zzj in case 2.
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
        intImage = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(2);
        break;
      case 3:
        // If id 3 appears twice, the later string wins and the set still holds 3 once.
        intString = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(3);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzad(indicatorSet, versionCode, intImage, intString);
  }
  
  public final Person.zzad[] newArray(int paramInt)
  {
    return new Person.zzad[paramInt];
  }
}
