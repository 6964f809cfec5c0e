/*
 * Rebuilds a zzc.zza.zza_2 from a Parcel. Id 1 is an int, and ids 2 and 3 are four-byte ints kept
 * as booleans. Id 4 is a zza_3 and id 5 a zzb, each read through its own CREATOR. Each id read
 * goes into indicatorSet, and the constructor takes the values in id order after indicatorSet and
 * versionCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.HashSet;
import java.util.Set;

public final class PersonNestedPairParcelCreator
  implements Parcelable.Creator<zzc.zza.zza_2>
{
  @Override
  public final zzc.zza.zza_2 createFromParcel(Parcel paramParcel)
  {
    zzc.zza.zza_2.zzb all = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    zzc.zza.zza_2.zza_3 any = null;
    boolean allSet = false;
    boolean anySet = false;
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
        // Nonzero means true, so a stored 2 or -1 reads the same as 1.
        anySet = paramParcel.readInt() != 0;
        indicatorSet.add(2);
        break;
      case 3:
        ParcelReader.validateSize(paramParcel, header, 4);
        allSet = paramParcel.readInt() != 0;
        indicatorSet.add(3);
        break;
      case 4:
        any = ParcelReader.readParcelable(paramParcel, header, zzc.zza.zza_2.zza_3.CREATOR);
        indicatorSet.add(4);
        break;
      case 5:
        all = ParcelReader.readParcelable(paramParcel, header, zzc.zza.zza_2.zzb.CREATOR);
        indicatorSet.add(5);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    // anySet and allSet come from ids 2 and 3, any and all from ids 4 and 5; a missing boolean
    // stays false and a missing object stays null.
    return new zzc.zza.zza_2(indicatorSet, versionCode, anySet, allSet, any, all);
  }
  
  public final zzc.zza.zza_2[] newArray(int paramInt)
  {
    return new zzc.zza.zza_2[paramInt];
  }
}
