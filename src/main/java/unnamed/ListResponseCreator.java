/*
 * Rebuilds a zzabs from a parcel by reading tagged fields up to the end position from
 * ParcelReader.readHeader. Field 1 is a 4-byte int, and field 2 is a list of zzabs.zza built with
 * that type's CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzabs;

import java.util.ArrayList;

public final class ListResponseCreator implements Parcelable.Creator<zzabs> {
    @Override
    public final zzabs createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int num = 0;
        ArrayList<zzabs.zza> flags = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits name the field; any other id goes to
            // ParcelReader.readParcelable and its value is dropped.
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    num = parcel.readInt();
                    break;
                case 2:
                    flags = ParcelReader.readTypedList(parcel, header, zzabs.zza.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Any stop other than exactly at end throws. A missing list field leaves flags null in the
        // built object.
        if (parcel.dataPosition() == end) {
            return new zzabs(num, flags);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzabs[] newArray(int size) {
        return new zzabs[size];
    }
}
