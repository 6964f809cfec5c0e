/*
 * Rebuilds a zzabs.zza from a parcel by reading tagged fields up to the end position from
 * ParcelReader.readHeader, then checks that reading stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzabs;

public final class EntryCreator implements Parcelable.Creator<zzabs.zza> {
    @Override
    public final zzabs.zza createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int num = 0;
        String str = null;
        int num2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field, e.g. 0x00040001 & 0xffff = 1. Fields
            // 1 and 3 must be 4-byte ints and field 2 is a string. Any other id goes to
            // ParcelReader.readParcelable and its value is dropped.
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    num2 = parcel.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, header, 4);
                    num = parcel.readInt();
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // A stop past end throws instead of building; absent fields keep 0 or null, and a repeated
        // field keeps its last value.
        if (parcel.dataPosition() == end) {
            return new zzabs.zza(num2, str, num);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzabs.zza[] newArray(int size) {
        return new zzabs.zza[size];
    }
}
