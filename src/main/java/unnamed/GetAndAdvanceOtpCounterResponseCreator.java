/*
 * Rebuilds a GetAndAdvanceOtpCounterResponse from a tagged-field Parcel. createFromParcel reads
 * field 1 as the version int and field 2 as an optional long counter, skips other ids, and checks
 * that it stopped at the end position from ParcelReader.readHeader. The counter is boxed so that a
 * zero-size field or a missing id can be passed on as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.GetAndAdvanceOtpCounterResponse;

public final class GetAndAdvanceOtpCounterResponseCreator implements Parcelable.Creator<GetAndAdvanceOtpCounterResponse> {
    @Override
    public final GetAndAdvanceOtpCounterResponse createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // This stays null when id 2 never appears, so the constructor can receive null.
        Long counter = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    // Field size: upper 16 bits of the header, or a following int when they are all set
                    int readSize = (readHeader & -65536) != -65536 ? 65535 & (readHeader >> 16) : parcel.readInt();
                    // A size of 0 marks a null counter and has no payload, so nothing more is
                    // read.
                    if (readSize == 0) {
                        counter = null;
                        break;
                    } else {
                        // The size is already decoded here, so the fixed check is given it
                        // together with 8, the byte width of a long.
                        ParcelReader.validateSizeFixed(parcel, readSize, 8);
                        // Reads the 8-byte payload, which leaves the position at the end of this
                        // field.
                        counter = Long.valueOf(parcel.readLong());
                        break;
                    }
                default:
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // A position past the end means a size overran the object.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new GetAndAdvanceOtpCounterResponse(versionCode, counter);
    }

    @Override
    public final GetAndAdvanceOtpCounterResponse[] newArray(int i) {
        return new GetAndAdvanceOtpCounterResponse[i];
    }
}
