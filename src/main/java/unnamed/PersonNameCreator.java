/*
 * Reads a Person.zzu from a Parcel by looping over tagged records until the end offset from
 * ParcelReader.readHeader. Id 1 is an int, id 8 is a nested zzj from zzj.CREATOR, and ids 2 to 7
 * and 9 to 14 are strings. Each id read goes into a set that is passed first to the constructor,
 * followed by the values in id order. A final position check rejects a read that went past the
 * end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonNameCreator implements Creator<Person.zzu> {
    @Override
    public final Person.zzu createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Tracks which of the 14 ids arrived. A string id that is absent leaves its local null and
        // its number out of the set.
        Set hashSet = new HashSet();
        int field1 = 0;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        zzj field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        // Records may come in any order, since each pass dispatches on the id alone. If an id
        // repeats, the later string replaces the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // For example, a header whose low 16 bits are 0x0008 skips this case and every
                // string case and reaches the zzj read.
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    field1 = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    field2 = ParcelReader.readString(parcel, header);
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
                case 5:
                    field5 = ParcelReader.readString(parcel, header);
                    hashSet.add(5);
                    break;
                case 6:
                    field6 = ParcelReader.readString(parcel, header);
                    hashSet.add(6);
                    break;
                case 7:
                    field7 = ParcelReader.readString(parcel, header);
                    hashSet.add(7);
                    break;
                case 8:
                    // Built by zzj.CREATOR through the three-argument readParcelable; it is the
                    // only nested object among the string fields.
                    field8 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                    hashSet.add(8);
                    break;
                case 9:
                    field9 = ParcelReader.readString(parcel, header);
                    hashSet.add(9);
                    break;
                case 10:
                    field10 = ParcelReader.readString(parcel, header);
                    hashSet.add(10);
                    break;
                case 11:
                    field11 = ParcelReader.readString(parcel, header);
                    hashSet.add(11);
                    break;
                case 12:
                    field12 = ParcelReader.readString(parcel, header);
                    hashSet.add(12);
                    break;
                case 13:
                    field13 = ParcelReader.readString(parcel, header);
                    hashSet.add(13);
                    break;
                case 14:
                    field14 = ParcelReader.readString(parcel, header);
                    hashSet.add(14);
                    break;
                // Ids outside 1 to 14 go through readParcelable without a creator and are not
                // recorded.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // A record that overran end leaves the position past it, so this comparison catches the
        // overread before any object is built.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Twelve String locals sit in id order here, with field8 as the only zzj. The compiler
        // would not catch two strings swapped.
        return new Person.zzu(hashSet, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
    }

    /**
     * Array used for Parcel array reads; every slot starts null.
     */
    public final Person.zzu[] newArray(int size) {
        return new Person.zzu[size];
    }
}
