/*
 * Reads a Person.zzx from a Parcel by looping over tagged records until the end offset given by
 * ParcelReader.readHeader. Ids 1 and 2 are an int and a boolean, id 9 is a nested zzj from
 * zzj.CREATOR, and ids 3 to 6, 8, 10 to 12 and 14 to 16 are strings. Each id read is added to a
 * set that the constructor receives ahead of the values. The read fails with ParcelReadException
 * if the last record ends past the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonProfileCreator implements Creator<Person.zzx> {
    @Override
    public final Person.zzx createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Only ids listed in the switch ever enter this set.
        Set hashSet = new HashSet();
        int field1 = 0;
        boolean field2 = false;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field8 = null;
        zzj field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field14 = null;
        String field15 = null;
        String field16 = null;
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
                    ParcelReader.validateSize(parcel, header, 4);
                    // Nonzero reads as true, so both 1 and -1 give true.
                    field2 = parcel.readInt() != 0;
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
                // There is no case for 7 or 13. Records with those ids fall to the default branch,
                // where they go to readParcelable without a creator; their data is stored in no
                // local and neither id enters the set.
                case 8:
                    field8 = ParcelReader.readString(parcel, header);
                    hashSet.add(8);
                    break;
                case 9:
                    // The one nested object here is built via zzj.CREATOR. Every other id except 1
                    // and 2 is read as a string.
                    field9 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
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
                case 14:
                    field14 = ParcelReader.readString(parcel, header);
                    hashSet.add(14);
                    break;
                case 15:
                    field15 = ParcelReader.readString(parcel, header);
                    hashSet.add(15);
                    break;
                case 16:
                    field16 = ParcelReader.readString(parcel, header);
                    hashSet.add(16);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Checked once after the loop, so a malformed record anywhere in the object surfaces here
        // as ParcelReadException.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Fourteen values follow the set, matching the fourteen handled ids in ascending order.
        // Eleven of them are strings, so two swapped here would still compile.
        return new Person.zzx(hashSet, field1, field2, field3, field4, field5, field6, field8, field9, field10, field11, field12, field14, field15, field16);
    }

    public final Person.zzx[] newArray(int size) {
        return new Person.zzx[size];
    }
}
