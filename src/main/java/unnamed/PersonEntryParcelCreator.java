/*
 * Rebuilds a Person.zzaa from a Parcel. It reads tagged entries until the data position reaches
 * the end that ParcelReader.readHeader returns, keeps one local per known field id, and adds each
 * id it reads to indicatorSet. Ids 1 and 2 are four-byte ints, with the second kept as a boolean.
 * Id 3 is a zzj built through zzj.CREATOR, and id 4 is a string. The constructor takes them in id
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonEntryParcelCreator
  implements Parcelable.Creator<Person.zzaa>
{
  @Override
  public final Person.zzaa createFromParcel(Parcel paramParcel)
  {
    String valueString = null;
    // end is compared with dataPosition(), so it is a position in the parcel, not a length.
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    zzj value = null;
    boolean primary = false;
    int versionCode = 0;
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
        ParcelReader.validateSize(paramParcel, header, 4);
        // Any nonzero int reads as true; if id 2 never appears, primary stays false.
        primary = paramParcel.readInt() != 0;
        indicatorSet.add(2);
        break;
      case 3:
        value = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(3);
        break;
      case 4:
        valueString = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(4);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzaa(indicatorSet, versionCode, primary, value, valueString);
  }
  
  public final Person.zzaa[] newArray(int paramInt)
  {
    return new Person.zzaa[paramInt];
  }
}
