/*
 * Reads the package and corpus names of a corpus-status request back from a parcel, field by
 * field, up to the end position that readHeader returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;

/** Reads a GetCorpusStatusCall.zzb written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetCorpusStatusRequestCreator implements Parcelable.Creator<GetCorpusStatusCall.zzb> {
    @Override
    public final GetCorpusStatusCall.zzb createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String packageName = null;
        String corpusName = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low half of the header picks the field: id 1 is the package name, id 2 the
            // corpus name, and any other id is read and discarded.
            switch (header & 0xFFFF) {
                case 1:
                    packageName = ParcelReader.readString(in, header);
                    break;
                case 2:
                    corpusName = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Equality is required here. Reaching end exactly passes, while stopping beyond it (say at
        // 44 for an end of 40) throws.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetCorpusStatusCall.zzb(packageName, corpusName);
    }

    @Override
    public final GetCorpusStatusCall.zzb[] newArray(int size) {
        return new GetCorpusStatusCall.zzb[size];
    }
}
