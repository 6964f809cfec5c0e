/*
 * Decodes a GetGlobalSearchSourcesCall.CorpusInfo from a parcel: a string, a Feature array, a
 * boolean and a Bundle, each under its own field id. Fields may arrive in any order, and the
 * switch stores each one. A repeated id overwrites the earlier value, and missing fields stay null
 * or false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.search.global.GetGlobalSearchSourcesCall;

public final class CorpusInfoCreator implements Creator<GetGlobalSearchSourcesCall.CorpusInfo> {
    @Override
    public final GetGlobalSearchSourcesCall.CorpusInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        Feature[] features = null;
        boolean flag = false;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    // Booleans travel as a 4-byte int, so the width checked is 4; any nonzero
                    // value, such as 2, becomes true.
                    ParcelReader.validateSize(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                case 4:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Only an exact landing on end yields a CorpusInfo; an overshoot throws
        // ParcelReadException with the parcel attached.
        if (parcel.dataPosition() == end) {
            return new GetGlobalSearchSourcesCall.CorpusInfo(str, features, flag, bundle);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetGlobalSearchSourcesCall.CorpusInfo[] newArray(int i) {
        return new GetGlobalSearchSourcesCall.CorpusInfo[i];
    }
}
