/*
 * Decodes a SetExperimentIdsCall.Request from a byte array in field 1 and a boolean in field 2.
 * Fields are read in parcel order until the end offset, and the request is built only when the
 * position matches it exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.global.SetExperimentIdsCall;

public final class SetExperimentIdsRequestCreator implements Creator<SetExperimentIdsCall.Request> {
    @Override
    public final SetExperimentIdsCall.Request createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    bytes = ParcelReader.readByteArray(parcel, header);
                    break;
                case 2:
                    // The flag is a 4-byte int on the wire, and any nonzero value means true.
                    ParcelReader.validateSize(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // The byte array comes first in the constructor, matching the field-id order; if it is
            // absent, null is passed.
            return new SetExperimentIdsCall.Request(bytes, flag);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final SetExperimentIdsCall.Request[] newArray(int i) {
        return new SetExperimentIdsCall.Request[i];
    }
}
