/*
 * Rebuilds a Person.zzm from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader and fills a version code, two strings and a nested zzj read through
 * zzj.CREATOR. Each known id it reads is added to presentFields, which goes to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorC implements Parcelable.Creator<Person.zzm> {
  @Override
  public final Person.zzm createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    int versionCode = 0;
    zzj nested4 = null;
    String string5 = null;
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
        case 3: 
          string3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          nested4 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
          presentFields.add(Integer.valueOf(4));
          break;
        case 5: 
          string5 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(5));
          break;
        // There is no case for id 2, so a field tagged 2 lands here: it is discarded and never
        // recorded, and presentFields can only hold 1, 3, 4 and 5.
        default: 
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // The arguments run in field id order 3, 4, 5 after the set and the version code.
    return new Person.zzm(presentFields, versionCode, string3, nested4, string5);
  }
  
  public final Person.zzm[] newArray(int size) {
    return new Person.zzm[size];
  }
}
