/*
 * Decodes a DocumentResults from tagged Parcel fields: one string and three Bundles, with ids 1 to
 * 4. The low 16 bits of each header pick the field, and unknown ids are skipped by their size. The
 * position must land exactly on readHeader's end before the constructor runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentResults;

public final class DocumentResultsCreator implements Parcelable.Creator<DocumentResults> {
    @Override
    public final DocumentResults createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        Bundle bundle2 = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        Bundle bundle3 = null;
        String str = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    // Ids 2, 3 and 4 use the same Bundle reader, so only the case label tells them
                    // apart. Swapping two labels would swap the bundles without any error.
                    bundle3 = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 3:
                    bundle2 = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 4:
                    bundle = ParcelReader.readBundle(parcel, readInt);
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
        // Reaching this point with the position past the end means a Bundle or string read used
        // more bytes than the fields declared.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The arguments follow id order: the string first, then the bundles from ids 2, 3 and 4. A
        // bundle whose id is absent is passed as null.
        return new DocumentResults(str, bundle3, bundle2, bundle);
    }

    @Override
    public final DocumentResults[] newArray(int i) {
        return new DocumentResults[i];
    }
}
