/*
 * Rebuilds a zzbai.zzx from a Parcel by reading fields 1 to 5 by id and recording each id it meets
 * in a set, so the built object can tell a field that was sent from one left at its default. The
 * set and the five values go to the constructor once the read position reaches end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.zzbai;
import java.util.HashSet;
import java.util.Set;

/** Reads a zzbai.zzx written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class RelationsParcelCreator implements Parcelable.Creator<zzbai.zzx> {
    @Override
    public final zzbai.zzx createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Holds the ids of the fields read; for a Parcel carrying only fields 1 and 3 it ends as
        // {1, 3}, while metadata, type and typeLabel stay null.
        Set<Integer> presentFields = new HashSet<Integer>();
        int version = 0;
        zzbai.zzn metadata = null;
        String value = null;
        String type = null;
        String typeLabel = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // Checks the header against 4, the byte width of the int read next.
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    presentFields.add(1);
                    break;
                case 2:
                    metadata = ParcelReader.readParcelable(in, header, zzbai.zzn.CREATOR);
                    presentFields.add(2);
                    break;
                case 3:
                    value = ParcelReader.readString(in, header);
                    presentFields.add(3);
                    break;
                case 4:
                    type = ParcelReader.readString(in, header);
                    presentFields.add(4);
                    break;
                case 5:
                    typeLabel = ParcelReader.readString(in, header);
                    presentFields.add(5);
                    break;
                // Unknown ids are read without a creator, dropped and not added to presentFields.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end means the last field overran the object's size.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new zzbai.zzx(presentFields, version, metadata, value, type, typeLabel);
    }

    @Override
    public final zzbai.zzx[] newArray(int size) {
        return new zzbai.zzx[size];
    }
}
