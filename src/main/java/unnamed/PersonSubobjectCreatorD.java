/*
 * Rebuilds a Person.zzn from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader: a version code, a flag, a nested zzj read through zzj.CREATOR, and two
 * strings. Every known id that is read goes into presentFields, so the set is passed to the
 * constructor alongside the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorD implements Parcelable.Creator<Person.zzn> {
  @Override
  public final Person.zzn createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    boolean flag2 = false;
    zzj nested3 = null;
    String string4 = null;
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
          ParcelReader.validateSize(parcel, header, 4);
          // The flag field has width 4, and any nonzero int is taken as true.
          flag2 = parcel.readInt() != 0;
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          // The nested value is rebuilt with zzj.CREATOR; if id 3 never appears, it stays null.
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
    // The arguments follow ascending field id: flag 2, nested 3, then strings 4 and 5.
    return new Person.zzn(presentFields, versionCode, flag2, nested3, string4, string5);
  }
  
  public final Person.zzn[] newArray(int size) {
    return new Person.zzn[size];
  }
}
