/*
 * Fills a Person.zzaf from a Parcel with three known field ids: 1 an int, 2 a zzj read through
 * zzj.CREATOR, 3 a string. Each entry's id chooses the case, the value lands in its local, and the
 * id is added to indicatorSet; ids with no case go to the default branch instead of failing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonIntImageParcelCreator
  implements Parcelable.Creator<Person.zzaf>
{
  @Override
  public final Person.zzaf createFromParcel(Parcel paramParcel)
  {
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    zzj intImage = null;
    int versionCode = 0;
    String teaser = null;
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
        intImage = ParcelReader.readParcelable(paramParcel, header, zzj.CREATOR);
        indicatorSet.add(2);
        break;
      case 3:
        teaser = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(3);
        break;
      default:
        // This call's result is discarded; the while loop only moves on if it advances the data
        // position past the entry, so an unknown id such as 7 does not throw here.
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzaf(indicatorSet, versionCode, intImage, teaser);
  }
  
  public final Person.zzaf[] newArray(int paramInt)
  {
    return new Person.zzaf[paramInt];
  }
}
