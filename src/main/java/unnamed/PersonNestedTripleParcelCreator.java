/*
 * Reads a zzc.zza.zza_2.zza_3 from a Parcel holding an int under id 1 and, under id 2, a nested
 * zza_4 decoded through zzc.zza.zza_2.zza_3.zza_4.CREATOR. Entries are read until the data
 * position reaches end, each recognised id is added to indicatorSet, and other ids take the
 * default branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.HashSet;
import java.util.Set;

public final class PersonNestedTripleParcelCreator
  implements Parcelable.Creator<zzc.zza.zza_2.zza_3>
{
  @Override
  public final zzc.zza.zza_2.zza_3 createFromParcel(Parcel paramParcel)
  {
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    zzc.zza.zza_2.zza_3.zza_4 min = null;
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
        min = ParcelReader.readParcelable(paramParcel, header, zzc.zza.zza_2.zza_3.zza_4.CREATOR);
        indicatorSet.add(2);
        break;
      default:
        // Its result is dropped; the loop advances only if this call moves the position.
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    // min is null when id 2 is absent, and indicatorSet then lacks 2.
    return new zzc.zza.zza_2.zza_3(indicatorSet, versionCode, min);
  }
  
  public final zzc.zza.zza_2.zza_3[] newArray(int paramInt)
  {
    return new zzc.zza.zza_2.zza_3[paramInt];
  }
}
