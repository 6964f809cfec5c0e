/*
 * Reads a Person.zzt.zza.zza_2 from a Parcel by looping over tagged records until the end offset
 * from ParcelReader.readHeader. Ids 1 to 7 fill an int, a boolean, four strings and a long. Each
 * id read is added to a set that the constructor receives along with the values. The read ends
 * with a check that the position landed exactly on the end offset, and throws ParcelReadException
 * otherwise.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.HashSet;
import java.util.Set;

public final class PersonDetailSubPartCreator implements Creator<Person.zzt.zza.zza_2> {
    @Override
    public final Person.zzt.zza.zza_2 createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Ids seen so far, so a field that was absent can be told apart from one sent as 0, false
        // or null.
        Set hashSet = new HashSet();
        int field1 = 0;
        String field2 = null;
        boolean field3 = false;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        long field7 = 0;
        while (parcel.dataPosition() < end) {
            // Records may come in any order, because each pass dispatches on the masked id alone.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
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
                    ParcelReader.validateSize(parcel, header, 4);
                    // Nonzero means true, so only a stored 0 gives false.
                    field3 = parcel.readInt() != 0;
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
                    // Checked as 8 bytes because a long follows, unlike the 4-byte int and boolean
                    // cases.
                    ParcelReader.validateSize(parcel, header, 8);
                    field7 = parcel.readLong();
                    hashSet.add(7);
                    break;
                // Unlisted ids go to readParcelable without a creator and never enter the set.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // The strings are passed in id order 2, 4, 5, 6 around the boolean and the long. Swapping
        // any two of them would compile but store the wrong text.
        return new Person.zzt.zza.zza_2(hashSet, field1, field2, field3, field4, field5, field6, field7);
    }

    public final Person.zzt.zza.zza_2[] newArray(int size) {
        return new Person.zzt.zza.zza_2[size];
    }
}
