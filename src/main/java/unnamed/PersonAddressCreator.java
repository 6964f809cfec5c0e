/*
 * Rebuilds a Person.zzb from a parcel laid out as a run of tagged fields. ParcelReader.readHeader
 * gives the position where this object's data ends, and the loop reads one header int per field
 * until it reaches that position. It dispatches each field on the low 16 bits of that int, stores
 * each recognised value in a local and records the field id in a set. After the loop it checks
 * that reading stopped exactly at the end position, then passes the set and every value to the
 * Person.zzb constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person.zzb}.
 */
public final class PersonAddressCreator implements Parcelable.Creator<Person.zzb> {

    /**
     * Parses the entire parcel as a Person.zzb instance.
     */
    @Override
    public final Person.zzb createFromParcel(Parcel in) {
        // Every field read below must stay before this position, and the check after the loop
        // depends on it.
        int end = ParcelReader.readHeader(in);
        // Holds the ids of the fields actually read, and goes to the constructor together with the
        // values. A field absent from the parcel keeps its default of 0 or null and its id stays
        // out of the set. If an id appears twice, the later value overwrites the earlier one and
        // the set does not change.
        Set<Integer> set = new HashSet<Integer>();
        int id = 0;
        String country = null;
        String countryCode = null;
        String current = null;
        zzj editedPost = null;
        String id2 = null;
        String img = null;
        String lat = null;
        String lon = null;
        String name = null;
        String pageUrl = null;

        while (in.dataPosition() < end) {
            // The whole header int goes to each ParcelReader call, while only its low half picks
            // the case.
            int position = in.readInt();
            // Only the low 16 bits select the field, so a header of 0x000C0002 goes to case 2, the
            // country string.
            switch (0xFFFF & position) {
                case 1:
                    // Field 1 is a raw 4-byte int, so its size is validated before readInt
                    // consumes it.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    country = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    countryCode = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(3));
                    break;
                // Id 4 shares this branch with every id that has no case of its own, such as 6 or
                // anything above 13. The value read here is discarded, and no id is added to set.
                case 4:
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
                case 5:
                    current = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(5));
                    break;
                case 7:
                    // Only this field is a nested object, built through zzj.CREATOR rather than
                    // read as a string.
                    editedPost = ParcelReader.readParcelable(in, position, zzj.CREATOR);
                    set.add(Integer.valueOf(7));
                    break;
                case 8:
                    id2 = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(8));
                    break;
                case 9:
                    img = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(9));
                    break;
                case 10:
                    lat = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(10));
                    break;
                case 11:
                    lon = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(11));
                    break;
                case 12:
                    name = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(12));
                    break;
                case 13:
                    pageUrl = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(13));
                    break;
            }
        }
        // The loop stops as soon as the position reaches or passes end, so this catches a final
        // field that ran past it. For example, with end at 100 and the position at 104 after the
        // last read, it throws.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        return new Person.zzb(set, id, country, countryCode, current, editedPost,
                id2, img, lat, lon, name, pageUrl);
    }

    /**
     * Returns an array of the requested length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Person.zzb[] newArray(int size) {
        return new Person.zzb[size];
    }
}
