/*
 * Rebuilds a zzc from a Parcel holding two lists: id 2 is a typed list of zzc.zza built with
 * zzc.zza.CREATOR, and id 3 is a list of strings; id 1 is an int. Each id read is noted in
 * indicatorSet, and an absent list stays null rather than empty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PersonListParcelCreator
  implements Parcelable.Creator<zzc>
{
  @Override
  public final zzc createFromParcel(Parcel paramParcel)
  {
    ArrayList<String> listItem = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    ArrayList<zzc.zza> listItemEntry = null;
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
        listItemEntry = ParcelReader.readTypedList(paramParcel, header, zzc.zza.CREATOR);
        indicatorSet.add(2);
        break;
      case 3:
        listItem = ParcelReader.readStringList(paramParcel, header);
        indicatorSet.add(3);
        break;
      default:
        // Unknown ids fall here; the result is dropped and the loop depends on this call moving
        // the position forward.
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new zzc(indicatorSet, versionCode, listItemEntry, listItem);
  }
  
  public final zzc[] newArray(int paramInt)
  {
    return new zzc[paramInt];
  }
}
