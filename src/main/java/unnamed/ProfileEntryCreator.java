/*
 * Rebuilds a zzj.zza entry from a tagged-field parcel. It reads fields up to the end position from
 * the header and switches on the low 16 bits of each header int. It fills an int, two strings and
 * a boolean, and records each id it reads. It then checks that reading ended exactly at end before
 * building the entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for zzj.zza, the list element type that ProfileDataCreator reads for field 8 through
 * zzj.zza.CREATOR.
 */
public final class ProfileEntryCreator implements Parcelable.Creator<zzj.zza> {

    /**
     * Parses the entire parcel as a zzj.zza instance.
     */
    public final zzj.zza createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Ids of the fields present. A missing field stays 0, null or false, and a repeated id
        // overwrites the earlier value.
        Set<Integer> set = new HashSet<Integer>();
        int verification = 0;
        String value = null;
        String visibility = null;
        boolean isPrimary = false;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // With the 16-bit mask, a header of 0x00080003 reads field 3, visibility.
            switch (0xFFFF & position) {
                case 1:
                    // Field 1 is a raw int, so 4 bytes are validated first.
                    ParcelReader.validateSize(in, position, 4);
                    verification = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    value = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    visibility = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(3));
                    break;
                case 4:
                    // The boolean is stored as a 4-byte int, so it goes through the same size
                    // check.
                    ParcelReader.validateSize(in, position, 4);
                    // Any nonzero value counts as true; only 0 gives false.
                    isPrimary = in.readInt() != 0;
                    set.add(Integer.valueOf(4));
                    break;
                // Ids other than 1 to 4 come here; the value read is discarded and its id is not
                // recorded.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Catches a last field whose read moved the position past end.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        return new zzj.zza(set, verification, value, visibility, isPrimary);
    }

    /**
     * Returns an array of nulls; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final zzj.zza[] newArray(int size) {
        return new zzj.zza[size];
    }
}
