/*
 * Decodes a Feature from two tagged Parcel fields, an int with id 1 and a Bundle with id 2. It
 * reads until the end position readHeader gives, skips any other id by its size, and throws if the
 * reads end anywhere but that position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;

public final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public final Feature createFromParcel(Parcel parcel) {
        int dataPosition = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        // The int stays 0 and the Bundle stays null when their ids are missing from the parcel.
        int i = 0;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i = parcel.readInt();
                    break;
                case 2:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    // For a header of 0xFFFF0005, masking off the low half leaves 0xFFFF0000,
                    // which is -65536, so this branch is skipped and the size is read from the
                    // next int.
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
        // The int from id 1 and the Bundle from id 2 are passed in id order.
        return new Feature(i, bundle);
    }

    @Override
    public final Feature[] newArray(int i) {
        return new Feature[i];
    }
}
