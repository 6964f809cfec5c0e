/*
 * Rebuilds a zza from a Parcel: id 1 is an int, ids 2 and 3 are strings held in max and min, and
 * id 4 is a double. Reading runs until the data position reaches end, each id read is added to
 * indicatorSet, and the constructor receives max, min and value in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zza;

import java.util.HashSet;
import java.util.Set;

public final class PersonRatingParcelCreator
  implements Parcelable.Creator<zza>
{
  @Override
  public final zza createFromParcel(Parcel paramParcel)
  {
    String min = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    // Stays 0.0 when id 4 is absent, the same value a sent 0.0 would give; only indicatorSet
    // differs.
    double value = 0.0;
    String max = null;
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
        max = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(2);
        break;
      case 3:
        min = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(3);
        break;
      case 4:
        // Size 8 here, not 4, because readDouble takes eight bytes.
        ParcelReader.validateSize(paramParcel, header, 8);
        value = paramParcel.readDouble();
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
    return new zza(indicatorSet, versionCode, max, min, value);
  }
  
  public final zza[] newArray(int paramInt)
  {
    return new zza[paramInt];
  }
}
