/*
 * Rebuilds a Person.zzr from a Parcel by reading a version code (id 1) and one string (id 2) up to
 * the end offset from ParcelReader.readHeader. The ids that are actually read are recorded in
 * presentFields, which goes to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.HashSet;
import java.util.Set;

public final class PersonSubobjectCreatorH implements Parcelable.Creator<Person.zzr> {
  @Override
  public final Person.zzr createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    Set presentFields = new HashSet();
    int versionCode = 0;
    String string2 = null;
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
          // If id 2 is missing, string2 stays null and presentFields holds at most {1}.
          string2 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(2));
          break;
        default: 
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    // The loop stops once the position reaches or passes end, so an inequality here means a field
    // overran the bound.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new Person.zzr(presentFields, versionCode, string2);
  }
  
  public final Person.zzr[] newArray(int size) {
    return new Person.zzr[size];
  }
}
