/*
 * Decodes a GlobalSearchApplication from tagged Parcel fields: a GlobalSearchApplicationInfo, a
 * typed array of zzk and a boolean. The loop sends each known id to a ParcelReader helper, skips
 * others by their size, and stops at the end position from readHeader. The position must match
 * that end exactly before the result is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GlobalSearchApplication;
import com.google.android.gms.appdatasearch.GlobalSearchApplicationInfo;
import com.google.android.gms.appdatasearch.zzk;

public final class GlobalSearchApplicationCreator implements Parcelable.Creator<GlobalSearchApplication> {
    @Override
    public final GlobalSearchApplication createFromParcel(Parcel parcel) {
        boolean z = false;
        int dataPosition = ParcelReader.readHeader(parcel);
        zzk[] namedFeaturesArr = null;
        GlobalSearchApplicationInfo globalSearchApplicationInfo = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // GlobalSearchApplicationInfo.CREATOR decodes this nested object, and it stays
                    // null if id 1 is absent.
                    globalSearchApplicationInfo = ParcelReader.readParcelable(parcel, readInt, GlobalSearchApplicationInfo.CREATOR);
                    break;
                case 2:
                    // zzk.CREATOR builds each array element.
                    namedFeaturesArr = ParcelReader.readTypedArray(parcel, readInt, zzk.CREATOR);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // Any nonzero int reads as true, and the boolean stays false when id 3 is
                    // missing.
                    z = parcel.readInt() != 0;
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
        // The loop cannot stop short of the end, so a mismatch here means the position moved past
        // it.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The arguments follow id order 1, 2, 3.
        return new GlobalSearchApplication(globalSearchApplicationInfo, namedFeaturesArr, z);
    }

    @Override
    public final GlobalSearchApplication[] newArray(int i) {
        return new GlobalSearchApplication[i];
    }
}
