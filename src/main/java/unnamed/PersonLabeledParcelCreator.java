/*
 * Rebuilds a Person.zzag from a Parcel by dispatching each entry on its field id until the data
 * position reaches end: 1 is an int, 2, 5 and 6 are strings, and 3 is a zzj read through
 * zzj.CREATOR. There is no case 4, so an entry with id 4 goes to the default branch and is neither
 * stored nor added to indicatorSet.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonLabeledParcelCreator
  implements Parcelable.Creator<Person.zzag>
{
  @Override
  public final Person.zzag createFromParcel(Parcel paramParcel)
  {
    String typeDisplayName = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String type = null;
    zzj image = null;
    String label = null;
    while (paramParcel.dataPosition() < end)
    {
      int header = paramParcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xffff & header)
      {
      case 1:
        // validateSize is given 4, the byte width of the int that readInt takes next.
        ParcelReader.validateSize(paramParcel, header, 4);
        versionCode = paramParcel.readInt();
        indicatorSet.add(1);
        break;
      case 2:
        label = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      case 3:
        image = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(3);
        break;
      case 5:
        type = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(5);
        break;
      case 6:
        typeDisplayName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(6);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    // The values are passed in id order 2, 3, 5, 6, not in the order the locals are declared
    // above.
    return new Person.zzag(indicatorSet, versionCode, label, image, type, typeDisplayName);
  }
  
  public final Person.zzag[] newArray(int paramInt)
  {
    return new Person.zzag[paramInt];
  }
}
