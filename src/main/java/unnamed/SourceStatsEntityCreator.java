/*
 * Rebuilds a SourceStatsEntity from a parcel by reading tagged fields up to the end position named
 * by the leading header. Unlike the other creators, it passes only the values and keeps no record
 * of which fields were present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.SourceStatsEntity;

/** Reads a SourceStatsEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class SourceStatsEntityCreator implements Parcelable.Creator<SourceStatsEntity> {
    @Override
    public final SourceStatsEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        String source = null;
        // Boxed, so an absent count field reaches the constructor as null rather than 0.
        Integer count = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    source = ParcelReader.readString(in, header);
                    break;
                case 3:
                    // The count, like the version, is a single int read after its size is
                    // validated against 4.
                    ParcelReader.validateSize(in, header, 4);
                    count = in.readInt();
                    break;
                // Any other id goes to readParcelable, whose result is ignored.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Ending past end means a field overran the object's bounds; the exception reports the
        // expected end.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new SourceStatsEntity(version, source, count);
    }

    @Override
    public final SourceStatsEntity[] newArray(int size) {
        return new SourceStatsEntity[size];
    }
}
