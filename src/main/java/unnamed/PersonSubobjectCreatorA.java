/*
 * Rebuilds a Person.zzk.zza from a Parcel. It reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader and keeps a version code, two strings and three flags. It also collects
 * every known id it read into a set that is passed to the constructor. A field that never arrives
 * keeps its default value, and its id is left out of the set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorA implements Parcelable.Creator<Person.zzk.zza> {
  @Override
  public final Person.zzk.zza createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    // The ids are stored boxed. Because this is a set, a field id that appears twice is recorded
    // once, while its later value overwrites the earlier one.
    Set presentFields = new HashSet();
    boolean flag6 = false;
    boolean flag5 = false;
    boolean flag4 = false;
    String string3 = null;
    String string2 = null;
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
          string3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          ParcelReader.validateSize(parcel, header, 4);
          flag4 = parcel.readInt() != 0;
          presentFields.add(Integer.valueOf(4));
          break;
        case 5: 
          ParcelReader.validateSize(parcel, header, 4);
          flag5 = parcel.readInt() != 0;
          presentFields.add(Integer.valueOf(5));
          break;
        case 6: 
          ParcelReader.validateSize(parcel, header, 4);
          flag6 = parcel.readInt() != 0;
          presentFields.add(Integer.valueOf(6));
          break;
        default: 
          // Unknown ids go through here without being added to presentFields, so the set only ever
          // holds ids 1 through 6.
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // Note the argument order: string2 comes before string3, followed by flags 4, 5 and 6, which
    // matches ascending field id.
    return new Person.zzk.zza(presentFields, versionCode, string2, string3, flag4, flag5, flag6);
  }
  
  public final Person.zzk.zza[] newArray(int size) {
    return new Person.zzk.zza[size];
  }
}
