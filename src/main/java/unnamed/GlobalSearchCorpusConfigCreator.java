/*
 * Decodes a GlobalSearchCorpusConfig from two tagged Parcel fields, an int array with id 1 and a
 * typed Feature array with id 2. It reads headers until readHeader's end position, skips any other
 * id by its size, and throws if reading overshot that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.appdatasearch.GlobalSearchCorpusConfig;

public final class GlobalSearchCorpusConfigCreator implements Parcelable.Creator<GlobalSearchCorpusConfig> {
    @Override
    public final GlobalSearchCorpusConfig createFromParcel(Parcel parcel) {
        int dataPosition = ParcelReader.readHeader(parcel);
        int[] iArr = null;
        Feature[] featureArr = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // This array stays null when id 1 is missing, so the constructor can receive
                    // null.
                    iArr = ParcelReader.readIntArray(parcel, readInt);
                    break;
                case 2:
                    // Feature.CREATOR builds each element of the array.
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
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The int array and the Feature array are passed in id order.
        return new GlobalSearchCorpusConfig(iArr, featureArr);
    }

    @Override
    public final GlobalSearchCorpusConfig[] newArray(int i) {
        return new GlobalSearchCorpusConfig[i];
    }
}
