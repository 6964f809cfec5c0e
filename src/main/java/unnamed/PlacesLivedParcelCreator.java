/*
 * Rebuilds a zzbai.zzv from a parcel by reading field headers up to the end offset from the object
 * header. Each known field is stored and its id recorded in the set passed to the constructor,
 * while absent fields stay 0, false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.zzbai;
import java.util.HashSet;
import java.util.Set;

/** Reads a zzbai.zzv written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class PlacesLivedParcelCreator implements Parcelable.Creator<zzbai.zzv> {
    @Override
    public final zzbai.zzv createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Set<Integer> presentFields = new HashSet<Integer>();
        int version = 0;
        zzbai.zzn metadata = null;
        boolean isCurrent = false;
        String value = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    presentFields.add(1);
                    break;
                case 2:
                    metadata = ParcelReader.readParcelable(in, header, zzbai.zzn.CREATOR);
                    presentFields.add(2);
                    break;
                case 3:
                    // Field 3 is a boolean stored as a 4-byte int: any nonzero value, such as 1,
                    // gives true, and 0 gives false.
                    ParcelReader.validateSize(in, header, 4);
                    isCurrent = in.readInt() != 0;
                    presentFields.add(3);
                    break;
                case 4:
                    value = ParcelReader.readString(in, header);
                    presentFields.add(4);
                    break;
                // Unknown ids are read and dropped without entering the set.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end after the loop means a field overran this object.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new zzbai.zzv(presentFields, version, metadata, isCurrent, value);
    }

    @Override
    public final zzbai.zzv[] newArray(int size) {
        return new zzbai.zzv[size];
    }
}
