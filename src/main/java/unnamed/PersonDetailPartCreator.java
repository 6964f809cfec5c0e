/*
 * Reads a Person.zzt.zza from a Parcel. Tagged records up to the end offset from
 * ParcelReader.readHeader fill an int, a string list and a typed list, and each id seen goes into
 * a set that is passed to the constructor. Elements of the typed list are built through
 * Person.zzt.zza.zza_2.CREATOR. The read throws if the final position is not exactly the end
 * offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PersonDetailPartCreator implements Creator<Person.zzt.zza> {
    @Override
    public final Person.zzt.zza createFromParcel(Parcel parcel) {
        // Stays null unless id 3 appears, so the constructor can get null here rather than an
        // empty list.
        ArrayList subParts = null;
        int end = ParcelReader.readHeader(parcel);
        Set hashSet = new HashSet();
        int field1 = 0;
        ArrayList field2 = null;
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
                    field2 = ParcelReader.readStringList(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    subParts = ParcelReader.readTypedList(parcel, header, Person.zzt.zza.zza_2.CREATOR);
                    hashSet.add(3);
                    break;
                // Any other id is passed to readParcelable without a creator and is left out of
                // the set.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new Person.zzt.zza(hashSet, field1, field2, subParts);
    }

    public final Person.zzt.zza[] newArray(int size) {
        return new Person.zzt.zza[size];
    }
}
