/*
 * Rebuilds a Person.zzd from a tagged-field parcel. It loops up to the end position given by the
 * header and uses the low 16 bits of each header int to pick an int, a nested zzj or a string. It
 * records every id it reads in a set, checks that reading ended exactly at the end position, and
 * then builds the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person.zzd}.
 */
public final class PersonBirthdayCreator implements Parcelable.Creator<Person.zzd> {

    /**
     * Parses the entire parcel as a Person.zzd instance.
     */
    @Override
    public final Person.zzd createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Ids of the fields found in the parcel. Missing fields keep 0 or null, and a repeated id
        // overwrites the earlier value.
        Set<Integer> set = new HashSet<Integer>();
        int type = 0;
        zzj certification = null;
        String name = null;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // The field id is the low 16 bits of the header, so 0x00100003 selects case 3, the
            // name string.
            switch (0xFFFF & position) {
                case 1:
                    // Field 1 must be exactly a 4-byte int before readInt consumes it.
                    ParcelReader.validateSize(in, position, 4);
                    type = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    certification = ParcelReader.readParcelable(in, position, zzj.CREATOR);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    name = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(3));
                    break;
                // Ids other than 1 to 3 come here; the value read is dropped and not recorded in
                // set.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Catches a final field whose read overran end, which the loop condition alone would let
        // through.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        return new Person.zzd(set, type, certification, name);
    }

    /**
     * The returned array holds only nulls; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Person.zzd[] newArray(int size) {
        return new Person.zzd[size];
    }
}
