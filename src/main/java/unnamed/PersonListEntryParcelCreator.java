/*
 * Builds a zzc.zza from a Parcel: id 1 is an int, id 2 a string, and id 3 a zzc.zza.zza_2 decoded
 * by handing the entry to zzc.zza.zza_2.CREATOR. Every id read is recorded in indicatorSet, and
 * reading ends when the data position reaches end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.HashSet;
import java.util.Set;

public final class PersonListEntryParcelCreator
  implements Parcelable.Creator<zzc.zza>
{
  @Override
  public final zzc.zza createFromParcel(Parcel paramParcel)
  {
    zzc.zza.zza_2 listItemType = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String key = null;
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
        key = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      case 3:
        listItemType = ParcelReader.readParcelable(paramParcel, header, zzc.zza.zza_2.CREATOR);
        indicatorSet.add(3);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    // Reaching exactly end is required; overshooting it, for example to 52 when end is 48, throws
    // ParcelReadException naming end.
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new zzc.zza(indicatorSet, versionCode, key, listItemType);
  }
  
  public final zzc.zza[] newArray(int paramInt)
  {
    return new zzc.zza[paramInt];
  }
}
