/*
 * Decodes a zzc.zza.zza_2.zzb from a Parcel that carries an int under id 1 and a string under id
 * 2, stored in the local named list. Any other id takes the default branch, is not stored and is
 * not added to indicatorSet, and reading stops when the data position reaches end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzc;

import java.util.HashSet;
import java.util.Set;

public final class PersonNestedBlobParcelCreator
  implements Parcelable.Creator<zzc.zza.zza_2.zzb>
{
  @Override
  public final zzc.zza.zza_2.zzb createFromParcel(Parcel paramParcel)
  {
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String list = null;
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
        list = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    // With an empty entry range the loop never runs, so both values stay at 0 and null and
    // indicatorSet is empty.
    return new zzc.zza.zza_2.zzb(indicatorSet, versionCode, list);
  }
  
  public final zzc.zza.zza_2.zzb[] newArray(int paramInt)
  {
    return new zzc.zza.zza_2.zzb[paramInt];
  }
}
