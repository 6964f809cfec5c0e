/*
 * Reads a Person.zzz from a Parcel by dispatching tagged records, up to the end offset of
 * ParcelReader.readHeader, on ids 1, 2, 4, 5, 6 and 8. Id 1 is an int, id 5 is a nested zzj from
 * zzj.CREATOR, and the rest are strings. Every id read is added to the set given to the
 * constructor, and the read throws if the position ends past that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonUrlCreator implements Creator<Person.zzz> {
    @Override
    public final Person.zzz createFromParcel(Parcel parcel) {
        // null unless id 8 arrives; every other reference local below defaults to null the same
        // way.
        String field8 = null;
        int end = ParcelReader.readHeader(parcel);
        Set hashSet = new HashSet();
        int field1 = 0;
        String field6 = null;
        zzj field5 = null;
        String field4 = null;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // Ids 3 and 7 have no case, so like any unlisted id they go through the default
                // branch and never enter the set.
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    field1 = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    field2 = ParcelReader.readString(parcel, header);
                    hashSet.add(2);
                    break;
                case 4:
                    field4 = ParcelReader.readString(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    // Built by zzj.CREATOR rather than read as a string like its neighbours.
                    field5 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    field6 = ParcelReader.readString(parcel, header);
                    hashSet.add(6);
                    break;
                case 8:
                    field8 = ParcelReader.readString(parcel, header);
                    hashSet.add(8);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Values follow ascending id order with gaps at 3 and 7, so each local lines up by its
        // number rather than by its declaration order.
        return new Person.zzz(hashSet, field1, field2, field4, field5, field6, field8);
    }

    public final Person.zzz[] newArray(int size) {
        return new Person.zzz[size];
    }
}
