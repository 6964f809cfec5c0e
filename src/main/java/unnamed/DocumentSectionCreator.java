/*
 * Decodes a DocumentSection from tagged Parcel fields: a string, a RegisterSectionInfo, an int and
 * a byte array. The loop reads headers until the end position from readHeader, sends each known id
 * to the matching ParcelReader helper, and skips other ids by their size. It then checks for an
 * exact stop at the end before building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentSection;
import com.google.android.gms.appdatasearch.RegisterSectionInfo;

public final class DocumentSectionCreator implements Parcelable.Creator<DocumentSection> {
    @Override
    public final DocumentSection createFromParcel(Parcel parcel) {
        // This starts at -1, not 0, so a parcel without id 4 yields -1 for this int.
        int i = -1;
        int dataPosition = ParcelReader.readHeader(parcel);
        byte[] bArr = null;
        RegisterSectionInfo registerSectionInfo = null;
        String str = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            // Only ids 1, 3, 4 and 5 have cases. A field with id 2 falls through to the default
            // and is skipped like any unknown id.
            switch (0xFFFF & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    // RegisterSectionInfo.CREATOR decodes the nested object, and the value stays
                    // null when id 3 is absent.
                    registerSectionInfo = ParcelReader.readParcelable(parcel, readInt, RegisterSectionInfo.CREATOR);
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i = parcel.readInt();
                    break;
                case 5:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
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
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The arguments are the string (id 1), the RegisterSectionInfo (id 3), the int (id 4) and
        // the bytes (id 5).
        return new DocumentSection(str, registerSectionInfo, i, bArr);
    }

    @Override
    public final DocumentSection[] newArray(int i) {
        return new DocumentSection[i];
    }
}
