/*
 * Reads a Person.zzy from a Parcel by dispatching tagged records, up to the end offset from
 * ParcelReader.readHeader, on ids 1 to 4. These fill an int, a nested zzj from zzj.CREATOR and two
 * strings. Each id read is recorded in a set, and the constructor takes that set followed by the
 * values in id order. ParcelReadException is thrown if reading stops past the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonMembershipCreator implements Creator<Person.zzy> {
    @Override
    public final Person.zzy createFromParcel(Parcel parcel) {
        // null unless a record with id 4 arrives; the other locals likewise keep null or 0 when
        // their id is missing.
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
                    // The int is read raw only after its header passes validateSize with an
                    // expected 4 bytes.
                    ParcelReader.validateSize(parcel, header, 4);
                    field1 = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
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
                // Ids other than 1 to 4 go to the two-argument readParcelable, and their ids are
                // not recorded.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Both strings share a type, so passing field4 before field3 would compile but swap their
        // contents.
        return new Person.zzy(hashSet, field1, field2, field3, field4);
    }

    public final Person.zzy[] newArray(int size) {
        return new Person.zzy[size];
    }
}
