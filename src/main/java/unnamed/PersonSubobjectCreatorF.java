/*
 * Rebuilds a Person.zzp from a Parcel by reading id-tagged fields up to the end offset from
 * ParcelReader.readHeader: a version code, a nested zzj read through zzj.CREATOR, and a string.
 * Each known id it reads is collected into presentFields for the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorF implements Parcelable.Creator<Person.zzp> {
  @Override
  public final Person.zzp createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    zzj nested2 = null;
    int versionCode = 0;
    String string3 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          presentFields.add(Integer.valueOf(1));
          break;
        case 2:
          // If id 2 never appears, nested2 stays null and 2 is left out of presentFields.
          nested2 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          string3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        default: 
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    // The position can only end above end when the last field read past it, and that case throws
    // rather than returning a partial object.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new Person.zzp(presentFields, versionCode, nested2, string3);
  }
  
  public final Person.zzp[] newArray(int size) {
    return new Person.zzp[size];
  }
}
