/*
 * Rebuilds a CorpusStatus from a Parcel made of a header and tagged fields, where the low 16 bits
 * of each field's leading int give its id. createFromParcel reads fields until it reaches the end
 * position returned by ParcelReader.readHeader, stores each known id in a local, and skips unknown
 * ids by their size. It then checks that it stopped exactly at that end before calling the
 * constructor, and newArray meets the Parcelable.Creator contract for arrays.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.CorpusStatus;

public final class CorpusStatusCreator implements Parcelable.Creator<CorpusStatus> {
    @Override
    public final CorpusStatus createFromParcel(Parcel parcel) {
        String str = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        boolean z2 = false;
        // Ids 2, 3 and 4 each fill their own long. A field missing from the parcel keeps 0, and if
        // an id repeats, the last value read wins.
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // Any nonzero int reads as true, not just 1.
                    z2 = parcel.readInt() != 0;
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, readInt, 8);
                    j = parcel.readLong();
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 8);
                    j2 = parcel.readLong();
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readInt, 8);
                    j3 = parcel.readLong();
                    break;
                case 5:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 6:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    if ((readInt & ~0xFFFF) != -65536) {
                        fieldSize = 0xFFFF & readInt >> 16;
                    } else {
                        fieldSize = parcel.readInt();
                    }
                    parcel.setDataPosition(fieldSize + parcel.dataPosition());
                    break;
                }
            }
        }
        // The loop stops once the position reaches or passes the end, so this throws only when a
        // read or a skip moved past the end.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        return new CorpusStatus(z2, j, j2, j3, bundle, str);
    }

    @Override
    public final CorpusStatus[] newArray(int i) {
        return new CorpusStatus[i];
    }
}
