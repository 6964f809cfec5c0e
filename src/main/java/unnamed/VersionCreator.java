/*
 * Rebuilds a zzan from a Parcel whose only known field, id 1, is a 4-byte int; it defaults to 0
 * when absent and takes the last value if repeated. Other ids go to the two-argument
 * readParcelable. A position past the header's end after the loop throws ParcelReadException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzan;

public final class VersionCreator implements Parcelable.Creator<zzan> {
    @Override
    public final zzan createFromParcel(Parcel parcel2) {
        int end = ParcelReader.readHeader(parcel2);
        int i = 0;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i = parcel2.readInt();
                    break;
                default:
                    ParcelReader.readParcelable(parcel2, readInt);
                    break;
            }
        }
        if (parcel2.dataPosition() == end) {
            return new zzan(i);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel2);
    }

    @Override
    public final zzan[] newArray(int i) {
        return new zzan[i];
    }
}
