/*
 * Rebuilds a Person.zzc from a tagged-field parcel. It reads fields until the end position from
 * the header, dispatches on the low 16 bits of each field's header int, and keeps an int, a string
 * and a nested zzj while recording each id read. It then checks that reading stopped exactly at
 * the end before calling the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person.zzc}.
 */
public final class PersonAgeRangeCreator implements Parcelable.Creator<Person.zzc> {

    /**
     * Parses the entire parcel as a Person.zzc instance.
     */
    @Override
    public final Person.zzc createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // The ids of the fields present go to the constructor; fields that are missing keep 0 or
        // null and their ids are left out.
        Set<Integer> set = new HashSet<Integer>();
        int id = 0;
        zzj item = null;
        String type = null;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // A header of 0x00040002 selects case 2, the type string, because only the low 16 bits
            // count.
            switch (0xFFFF & position) {
                case 1:
                    // The 4-byte size is checked before the raw int is read.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    type = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    item = ParcelReader.readParcelable(in, position, zzj.CREATOR);
                    set.add(Integer.valueOf(3));
                    break;
                // Any id other than 1 to 3 comes here. Its value is discarded and its id is not
                // added to set.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Throws if the last field read moved the position past end, for example to 108 when end
        // is 100.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        return new Person.zzc(set, id, type, item);
    }

    /**
     * Each slot starts null; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Person.zzc[] newArray(int size) {
        return new Person.zzc[size];
    }
}
