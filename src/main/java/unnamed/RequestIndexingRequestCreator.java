/*
 * Rebuilds a RequestIndexingCall.zzb from a Parcel: two strings and a long are read by field id
 * until the read position reaches end. A missing string stays null and a missing timestamp stays
 * 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.search.corpora.RequestIndexingCall;

/** Reads a RequestIndexingCall.zzb written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class RequestIndexingRequestCreator implements Parcelable.Creator<RequestIndexingCall.zzb> {
    @Override
    public final RequestIndexingCall.zzb createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String packageName = null;
        String corpusName = null;
        long timestamp = 0L;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    packageName = ParcelReader.readString(in, header);
                    break;
                case 2:
                    corpusName = ParcelReader.readString(in, header);
                    break;
                case 3:
                    // Checks the header against 8, the byte width of the long read next.
                    ParcelReader.validateSize(in, header, 8);
                    timestamp = in.readLong();
                    break;
                // Other ids are read without a creator and dropped.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end means a field overran the object's size.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new RequestIndexingCall.zzb(packageName, corpusName, timestamp);
    }

    @Override
    public final RequestIndexingCall.zzb[] newArray(int size) {
        return new RequestIndexingCall.zzb[size];
    }
}
