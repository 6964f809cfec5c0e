/*
 * Decodes a zzk from two tagged Parcel fields, a string with id 1 and a typed Feature array with
 * id 2. It reads until the end position from readHeader, skips any other id by its size, and
 * throws if reading ends past that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.appdatasearch.zzk;

public final class NamedFeaturesCreator implements Parcelable.Creator<zzk> {
    @Override
    public final zzk createFromParcel(Parcel parcel) {
        Feature[] featureArr = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    // Feature.CREATOR builds each element, and the array stays null when id 2 is
                    // absent.
                    featureArr = ParcelReader.readTypedArray(parcel, readInt, Feature.CREATOR);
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
        // This throws only when a read or skip carried the position beyond the end.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The string and the Feature array are passed in id order.
        return new zzk(str, featureArr);
    }

    @Override
    public final zzk[] newArray(int i) {
        return new zzk[i];
    }
}
