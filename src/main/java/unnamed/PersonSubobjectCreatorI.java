/*
 * Rebuilds a Person.zzs from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader: a version code, strings under ids 2, 3 and 5, and a nested zzj under id
 * 4 read through zzj.CREATOR. Each known id it reads is added to presentFields, and any field it
 * does not find keeps its null or 0 default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorI implements Parcelable.Creator<Person.zzs> {
  @Override
  public final Person.zzs createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    int versionCode = 0;
    zzj nested4 = null;
    String string3 = null;
    String string2 = null;
    String string5 = null;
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
          string3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          // Field 4 is read as a typed zzj through its CREATOR, unlike the unknown fields in the
          // default branch, whose results are discarded.
          nested4 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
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
    // The arguments follow ascending field id, 2 through 5, rather than the declaration order of
    // the locals.
    return new Person.zzs(presentFields, versionCode, string2, string3, nested4, string5);
  }
  
  public final Person.zzs[] newArray(int size) {
    return new Person.zzs[size];
  }
}
