/*
 * Rebuilds a Person.zze from a tagged-field parcel. It loops until the end position from
 * ParcelReader.readHeader and switches on the low 16 bits of each header int. The fields it fills
 * are an int, three strings and one nested zzj, and it adds each id it reads to a set. It then
 * confirms that the position landed exactly on end, and hands the set and the values to the
 * constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person.zze}.
 */
public final class PersonBraggingRightsCreator implements Parcelable.Creator<Person.zze> {

    /**
     * Parses the entire parcel as a Person.zze instance.
     */
    @Override
    public final Person.zze createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Records which of ids 1 to 5 were present, so the constructor gets both the values and
        // which of them were actually read. A missing field stays 0 or null.
        Set<Integer> set = new HashSet<Integer>();
        int id = 0;
        String first = null;
        zzj state = null;
        String text = null;
        String isMatching = null;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // Only the low 16 bits pick the case, so 0x00080004 reads field 4, text.
            switch (0xFFFF & position) {
                case 1:
                    // The size is validated before the raw 4-byte read of field 1.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    first = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    // Field 3 is the only nested object, built through zzj.CREATOR.
                    state = ParcelReader.readParcelable(in, position, zzj.CREATOR);
                    set.add(Integer.valueOf(3));
                    break;
                case 4:
                    text = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(4));
                    break;
                case 5:
                    isMatching = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(5));
                    break;
                // Ids outside 1 to 5 are read here and thrown away, and no id is recorded for
                // them.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Throws when the last read ended past end, for example at 104 with end at 100.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        // Arguments follow ascending field id: 1, 2, 3, 4, 5. Because the two strings share a
        // type, swapping them would still compile.
        return new Person.zze(set, id, first, state, text, isMatching);
    }

    /**
     * All slots are null; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Person.zze[] newArray(int size) {
        return new Person.zze[size];
    }
}
