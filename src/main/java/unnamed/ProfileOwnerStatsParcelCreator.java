/*
 * Rebuilds a zzbai.zzw from a Parcel by reading field headers up to the object's end, dispatching
 * on the id to read an int version and two long counts, and recording which ids appeared; newArray
 * meets the Parcelable array contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.zzbai;
import java.util.HashSet;
import java.util.Set;

/** Reads a zzbai.zzw written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ProfileOwnerStatsParcelCreator implements Parcelable.Creator<zzbai.zzw> {
    @Override
    public final zzbai.zzw createFromParcel(Parcel in) {
        // end is the parcel position where this object's fields stop, and the loop reads headers
        // until it reaches it.
        int end = ParcelReader.readHeader(in);
        // Holds the ids actually read and goes into the result beside the values; a repeated id
        // stays once in the set while its later value overwrites the earlier one.
        Set<Integer> presentFields = new HashSet<Integer>();
        int version = 0;
        long incomingCount = 0L;
        long viewCount = 0L;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // For example, header 0x00080002 masks to 2 and is read as incomingCount.
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    presentFields.add(1);
                    break;
                case 2:
                    ParcelReader.validateSize(in, header, 8);
                    incomingCount = in.readLong();
                    presentFields.add(2);
                    break;
                case 3:
                    ParcelReader.validateSize(in, header, 8);
                    viewCount = in.readLong();
                    presentFields.add(3);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new zzbai.zzw(presentFields, version, incomingCount, viewCount);
    }

    @Override
    public final zzbai.zzw[] newArray(int size) {
        return new zzbai.zzw[size];
    }
}
