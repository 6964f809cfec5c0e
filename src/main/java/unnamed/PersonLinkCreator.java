/*
 * Reads a Person.zzv from a Parcel. Records up to the end offset from ParcelReader.readHeader
 * supply an int for id 1, a nested zzj built by zzj.CREATOR for id 2, and strings for ids 3 and 4.
 * Every id read is added to a set that goes to the constructor with the four values. The read
 * throws if the position ends anywhere but that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonLinkCreator implements Creator<Person.zzv> {
    @Override
    public final Person.zzv createFromParcel(Parcel parcel) {
        // Stays null when id 4 is absent, as field3 and field2 do; field1 falls back to 0.
        String field4 = null;
        int end = ParcelReader.readHeader(parcel);
        Set hashSet = new HashSet();
        int field1 = 0;
        String field3 = null;
        zzj field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    field1 = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    // Unlike the two strings, this value is built by zzj.CREATOR through the
                    // three-argument readParcelable.
                    field2 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = ParcelReader.readString(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    field4 = ParcelReader.readString(parcel, header);
                    hashSet.add(4);
                    break;
                // Other ids go to readParcelable without a creator and are not added to the set.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // field3 and field4 are both String, so their order here follows the id numbers only.
        return new Person.zzv(hashSet, field1, field2, field3, field4);
    }

    public final Person.zzv[] newArray(int size) {
        return new Person.zzv[size];
    }
}
