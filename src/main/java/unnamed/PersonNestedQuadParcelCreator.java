/*
 * Fills a zzc.zza.zza_2.zza_3.zza_4 from a Parcel with an int under id 1 and strings under ids 2
 * and 3, read into the locals one and two. The loop runs while the data position is below end,
 * records each id read in indicatorSet and passes unknown ids to the default branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.HashSet;
import java.util.Set;

public final class PersonNestedQuadParcelCreator
  implements Parcelable.Creator<zzc.zza.zza_2.zza_3.zza_4>
{
  @Override
  public final zzc.zza.zza_2.zza_3.zza_4 createFromParcel(Parcel paramParcel)
  {
    String two = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String one = null;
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
        one = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      case 3:
        two = ParcelReader.readString(paramParcel, header);
        // A repeated id 3 replaces the earlier string; the set still holds 3 once since it is a
        // HashSet.
        indicatorSet.add(3);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    // Overshooting end, say reaching 36 when end is 32, raises ParcelReadException.
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new zzc.zza.zza_2.zza_3.zza_4(indicatorSet, versionCode, one, two);
  }
  
  public final zzc.zza.zza_2.zza_3.zza_4[] newArray(int paramInt)
  {
    return new zzc.zza.zza_2.zza_3.zza_4[paramInt];
  }
}
