/*
 * Rebuilds a Person.zza from a tagged-field parcel. It reads fields up to the end position from
 * the header and switches on the low 16 bits of each header int. It fills an int, a nested zzj and
 * two strings, and records each id it reads. If reading stopped anywhere but exactly at the end,
 * it throws; otherwise it calls the constructor with the set and the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person.zza}.
 */
public final class PersonHeaderCreator implements Parcelable.Creator<Person.zza> {

    /**
     * Parses the entire parcel as a Person.zza instance.
     */
    @Override
    public final Person.zza createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Ids of the fields actually present. Fields that are absent stay 0 or null, and a
        // repeated id overwrites its earlier value.
        Set<Integer> set = new HashSet<Integer>();
        int id = 0;
        zzj badge = null;
        String isMoody = null;
        String type = null;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // With the 16-bit mask, a header of 0x00100004 selects case 4, the type string.
            switch (0xFFFF & position) {
                case 1:
                    // Field 1 has to be a 4-byte int before readInt runs.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    // Field 2 is a nested zzj, built by zzj.CREATOR from its own slice of the
                    // parcel.
                    badge = ParcelReader.readParcelable(in, position, zzj.CREATOR);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    isMoody = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(4));
                    break;
                // Ids other than 1 to 4 come here. Their values are discarded, and set stays
                // unchanged.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Catches a last field that moved the position beyond end, for example to 104 when end is
        // 100.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        // Arguments follow ascending field id; because isMoody and type are both strings, a swap
        // would go unnoticed by the compiler.
        return new Person.zza(set, id, badge, isMoody, type);
    }

    /**
     * Array slots are null; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Person.zza[] newArray(int size) {
        return new Person.zza[size];
    }
}
