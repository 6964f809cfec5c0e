/*
 * Rebuilds a Person.zzab from a Parcel: id 1 is an int, ids 2, 4 and 5 are strings, and id 3 is a
 * zzj read through zzj.CREATOR into the local named familyName. Entries are consumed while the
 * data position is below end, each recognised id is added to indicatorSet, and the values reach
 * the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonNamedEntryParcelCreator
  implements Parcelable.Creator<Person.zzab>
{
  @Override
  public final Person.zzab createFromParcel(Parcel paramParcel)
  {
    String formattedName = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String unstructuredName = null;
    // Holds a zzj, not a string; it is passed as the second value after name.
    zzj familyName = null;
    String name = null;
    while (paramParcel.dataPosition() < end)
    {
      // For header 0x00100005 the mask leaves 5, which selects formattedName.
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
        name = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      case 3:
        familyName = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(3);
        break;
      case 4:
        unstructuredName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(4);
        break;
      case 5:
        formattedName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(5);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    // Only an overshoot can reach here, since the loop exits at or beyond end.
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzab(indicatorSet, versionCode, name, familyName, unstructuredName, formattedName);
  }
  
  public final Person.zzab[] newArray(int paramInt)
  {
    return new Person.zzab[paramInt];
  }
}
