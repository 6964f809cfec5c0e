/*
 * Rebuilds a Person.zzl from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader and records each known id it sees in presentFields. Field 3 is a nested
 * zzj, built through zzj.CREATOR, and the other fields are a version code and three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorB implements Parcelable.Creator<Person.zzl> {
  @Override
  public final Person.zzl createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    zzj nested3 = null;
    String string4 = null;
    String string2 = null;
    String string5 = null;
    int versionCode = 0;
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
          string2 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          // Unlike the default branch, this call passes zzj.CREATOR, so the nested value is typed
          // and kept; if it is absent, nested3 stays null and 3 is left out of the set.
          nested3 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          string4 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(4));
          break;
        case 5: 
          string5 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(5));
          break;
        default: 
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // The arguments follow field id order 2, 3, 4, 5, not the order the locals are declared in.
    return new Person.zzl(presentFields, versionCode, string2, nested3, string4, string5);
  }
  
  public final Person.zzl[] newArray(int size) {
    return new Person.zzl[size];
  }
}
