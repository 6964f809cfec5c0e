/*
 * Reconstructs a Person.zzae from a Parcel with six known ids: 1 an int, 2 a typed list of zza
 * built through zza.CREATOR, and 3 to 6 strings. The loop reads entries until the data position
 * reaches end, writes each into its local and adds its id to indicatorSet. The constructor then
 * takes the values in id order 2 to 6 after indicatorSet and versionCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PersonMultiFieldParcelCreator
  implements Parcelable.Creator<Person.zzae>
{
  @Override
  public final Person.zzae createFromParcel(Parcel paramParcel)
  {
    String middleName = null;
    int end = ParcelReader.readHeader(paramParcel);
    Set<Integer> indicatorSet = new HashSet<>();
    int versionCode = 0;
    String givenName = null;
    String formattedName = null;
    String familyName = null;
    // Stays null, not an empty list, when id 2 is missing.
    ArrayList<zza> nameDetails = null;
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
        nameDetails = ParcelReader.readTypedList(paramParcel, header, zza.CREATOR);
        indicatorSet.add(2);
        break;
      case 3:
        familyName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(3);
        break;
      case 4:
        formattedName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(4);
        break;
      case 5:
        givenName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(5);
        break;
      case 6:
        middleName = ParcelReader.readString(paramParcel, header);
        indicatorSet.add(6);
        break;
      default:
        ParcelReader.readParcelable(paramParcel, header);
        break;
      }
    }
    // Exiting the loop means the position is at or past end, so a mismatch here can only be an
    // overread: with end 100 and a final position of 108 the exception message is "Overread
    // allowed size end=100".
    if (paramParcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), paramParcel);
    }
    return new Person.zzae(indicatorSet, versionCode, nameDetails, familyName, formattedName, givenName, middleName);
  }
  
  public final Person.zzae[] newArray(int paramInt)
  {
    return new Person.zzae[paramInt];
  }
}
