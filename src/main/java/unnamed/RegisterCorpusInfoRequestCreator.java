/*
 * Rebuilds a RegisterCorpusInfoCall.zza from a Parcel: each field is read by its id into a local,
 * and the three locals go to the constructor once the read position reaches end. Any field that
 * never appears stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.RegisterCorpusInfo;
import com.google.android.gms.search.corpora.RegisterCorpusInfoCall;

/** Reads a RegisterCorpusInfoCall.zza written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class RegisterCorpusInfoRequestCreator implements Parcelable.Creator<RegisterCorpusInfoCall.zza> {
    @Override
    public final RegisterCorpusInfoCall.zza createFromParcel(Parcel in) {
        // The loop runs until the read position reaches this value, so it marks where this
        // object's data stops.
        int end = ParcelReader.readHeader(in);
        String packageName = null;
        String corpusName = null;
        RegisterCorpusInfo corpusInfo = null;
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
                    corpusInfo = ParcelReader.readParcelable(in, header, RegisterCorpusInfo.CREATOR);
                    break;
                // Unknown ids are handed to readParcelable without a creator and the result is
                // dropped, so they set no field.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop stops only at or past end, so a mismatch means the last field ran beyond the
        // object's size.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new RegisterCorpusInfoCall.zza(packageName, corpusName, corpusInfo);
    }

    @Override
    public final RegisterCorpusInfoCall.zza[] newArray(int size) {
        return new RegisterCorpusInfoCall.zza[size];
    }
}
