/*
 * Rebuilds a Person.zzo from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader: a version code, strings under ids 2, 3, 5, 6 and 7, and a nested zzj
 * under id 4 read through zzj.CREATOR. Each known id read is added to presentFields. An absent
 * field stays null, and its id is missing from the set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorE implements Parcelable.Creator<Person.zzo> {
  @Override
  public final Person.zzo createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    int versionCode = 0;
    String string6 = null;
    String string5 = null;
    zzj nested4 = null;
    String string3 = null;
    String string2 = null;
    String string7 = null;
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
          // Field 4 is the only structured value here, and it is rebuilt through zzj.CREATOR
          // rather than read as a string.
          nested4 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
          presentFields.add(Integer.valueOf(4));
          break;
        case 5: 
          string5 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(5));
          break;
        case 6: 
          string6 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(6));
          break;
        case 7: 
          string7 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(7));
          break;
        default: 
          // An unknown id is handed to ParcelReader.readParcelable without a creator; the result
          // is dropped and the id is not recorded.
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // The arguments are in field id order from 2 to 7, with the nested zzj at position 4.
    return new Person.zzo(presentFields, versionCode, string2, string3, nested4, string5, string6, string7);
  }
  
  public final Person.zzo[] newArray(int size) {
    return new Person.zzo[size];
  }
}
