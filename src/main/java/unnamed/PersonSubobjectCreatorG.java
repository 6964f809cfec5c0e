/*
 * Rebuilds a Person.zzq from a Parcel, using the same layout as the zzp reader: a version code
 * under id 1, a nested zzj under id 2 read through zzj.CREATOR, and a string under id 3. Each id
 * it reads is recorded in presentFields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorG implements Parcelable.Creator<Person.zzq> {
  @Override
  public final Person.zzq createFromParcel(Parcel parcel) {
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
          // The nested object is built by zzj.CREATOR. If the field is absent, the value stays
          // null and is not recorded.
          nested2 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          string3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        default: 
          // Any id above 3, or 0, ends up here; it is read and dropped, and it is not added to the
          // set.
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new Person.zzq(presentFields, versionCode, nested2, string3);
  }
  
  public final Person.zzq[] newArray(int size) {
    return new Person.zzq[size];
  }
}
