/*
 * Rebuilds a zzbai.zzab from a parcel. It reads tagged fields until the data position reaches the
 * end taken from the leading header, then builds the object from the version, the two keys and the
 * ids that were present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.zzbai;
import java.util.HashSet;
import java.util.Set;

/** Reads a zzbai.zzab written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class SortKeysParcelCreator implements Parcelable.Creator<zzbai.zzab> {
    @Override
    public final zzbai.zzab createFromParcel(Parcel in) {
        // end is the data position where this object's fields stop; every read in the loop moves
        // toward it.
        int end = ParcelReader.readHeader(in);
        Set<Integer> presentFields = new HashSet<Integer>();
        int version = 0;
        String sortKey = null;
        String alternateSortKey = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    presentFields.add(1);
                    // If an id appears twice, the later value overwrites the earlier one, and the
                    // set still holds the id once.
                    break;
                case 2:
                    sortKey = ParcelReader.readString(in, header);
                    presentFields.add(2);
                    break;
                case 3:
                    alternateSortKey = ParcelReader.readString(in, header);
                    presentFields.add(3);
                    break;
                // Ids other than 1 to 3 are passed to readParcelable and its result is dropped.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        // Absent keys arrive as null and are left out of presentFields.
        return new zzbai.zzab(presentFields, version, sortKey, alternateSortKey);
    }

    @Override
    public final zzbai.zzab[] newArray(int size) {
        return new zzbai.zzab[size];
    }
}
