/*
 * Reads a Person.zzt.zzb from a Parcel. An int for id 1 and two longs for ids 2 and 3 come from
 * tagged records up to the end offset of ParcelReader.readHeader, and each id read is added to a
 * set that is passed to the constructor. The read throws if the position does not end exactly at
 * that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.HashSet;
import java.util.Set;

public final class PersonRangeCreator implements Creator<Person.zzt.zzb> {
    @Override
    public final Person.zzt.zzb createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set hashSet = new HashSet();
        int field1 = 0;
        long field2 = 0;
        // Stays 0 when id 3 is absent, the same value as a sent 0; only the set tells the two
        // cases apart.
        long field3 = 0;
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
                    // Each long record is checked against 8 bytes, while id 1 uses 4 for its int.
                    ParcelReader.validateSize(parcel, header, 8);
                    field2 = parcel.readLong();
                    hashSet.add(2);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, header, 8);
                    field3 = parcel.readLong();
                    hashSet.add(3);
                    break;
                // Unknown ids go to readParcelable without a creator and are not added to the set.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // field2 and field3 are both long, so their order here rests only on the id numbers.
        return new Person.zzt.zzb(hashSet, field1, field2, field3);
    }

    public final Person.zzt.zzb[] newArray(int size) {
        return new Person.zzt.zzb[size];
    }
}
