/*
 * Rebuilds a zzabq from a parcel: field 1 is a 4-byte int and field 2 is one nested zzabs read
 * through zzabs.CREATOR. Both are bounded by the end position from ParcelReader.readHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzabq;
import com.google.android.gms.internal.zzabs;

public final class ParcelWrapperCreator implements Parcelable.Creator<zzabq> {
    @Override
    public final zzabq createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int num = 0;
        zzabs wrapper = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits. Other ids go to
            // ParcelReader.readParcelable with the result discarded, and a repeated field 2 keeps
            // the last one read.
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    num = parcel.readInt();
                    break;
                case 2:
                    wrapper = ParcelReader.readParcelable(parcel, header, zzabs.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but end throws; absent fields stay 0 or null.
        if (parcel.dataPosition() == end) {
            return new zzabq(num, wrapper);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzabq[] newArray(int size) {
        return new zzabq[size];
    }
}
