/*
 * Decodes a DocumentId from a Parcel holding three tagged string fields with ids 1 to 3. It reads
 * until the end position readHeader returns, skips any other id by its size, and fails if reading
 * ran past that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentId;

public final class DocumentIdCreator implements Parcelable.Creator<DocumentId> {
    @Override
    public final DocumentId createFromParcel(Parcel parcel) {
        String str = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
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
                    // The skip only moves the read position and stores nothing, so an unknown
                    // field never changes the result.
                    parcel.setDataPosition(fieldSize + parcel.dataPosition());
                    break;
                }
            }
        }
        // A skipped field whose declared size is larger than what remains pushes the position past
        // the end, and this check rejects it.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The strings are passed in id order, so id 1 goes first and id 3 last. Any id that is not
        // present stays null.
        return new DocumentId(str3, str2, str);
    }

    @Override
    public final DocumentId[] newArray(int i) {
        return new DocumentId[i];
    }
}
