/*
 * Reads a Person.zzw from a Parcel. Tagged records up to the end offset returned by
 * ParcelReader.readHeader supply an int for id 1, a nested zzj from zzj.CREATOR for id 2, and a
 * string for id 3. Each id read joins a set passed to the constructor, and ParcelReadException is
 * thrown if the position passes that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

public final class PersonPlaceCreator implements Creator<Person.zzw> {
    @Override
    public final Person.zzw createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set hashSet = new HashSet();
        zzj field2 = null;
        int field1 = 0;
        String field3 = null;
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
                    field2 = ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = ParcelReader.readString(parcel, header);
                    hashSet.add(3);
                    break;
                // Any id other than 1, 2 or 3 goes to readParcelable without a creator and leaves
                // the set unchanged.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Constructor order is set, int, zzj, string, which differs from the order in which the
        // locals were declared.
        return new Person.zzw(hashSet, field1, field2, field3);
    }

    public final Person.zzw[] newArray(int size) {
        return new Person.zzw[size];
    }
}
