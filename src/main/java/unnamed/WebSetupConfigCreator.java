/*
 * Rebuilds a WebSetupConfig from a tagged-field Parcel. It keeps the version int from id 1 and a
 * string from id 2, skips any other id by its encoded size, and builds the object once the
 * position reaches end exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.WebSetupConfig;

public final class WebSetupConfigCreator implements Parcelable.Creator<WebSetupConfig> {
    @Override
    public final WebSetupConfig createFromParcel(Parcel parcel) {
        // Within this end offset, a missing id 1 gives version 0 and a missing id 2 gives a null
        // string.
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Header 0x00080003 is id 3 and skips 8 bytes. Header 0xFFFF0003 reads the
                    // byte count from the next int.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // Going past end throws instead of returning.
        if (parcel.dataPosition() == end) {
            return new WebSetupConfig(versionCode, stringField2);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    /**
     * Returns an array of the given length with every slot null.
     */
    public final WebSetupConfig[] newArray(int size)
    {
        return new WebSetupConfig[size];
    }
}
