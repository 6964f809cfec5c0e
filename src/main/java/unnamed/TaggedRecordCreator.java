/*
 * Builds a zzbai.zzq from a Parcel from three fields: an int under id 1, a nested zzbai.zzn under
 * id 2 read by its CREATOR, and a String under id 3. Fields are read in a loop until the end
 * position from ParcelReader.readHeader, and each id met is recorded in a set given to zzq. Other
 * ids go to ParcelReader.readParcelable and are dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class TaggedRecordCreator implements Parcelable.Creator<zzbai.zzq> {
    @Override
    public final zzbai.zzq createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        // Stays null when id 2 is missing from the parcel.
        zzbai.zzn fieldMetaB = null;
        String fieldStringC = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldIntA = parcel.readInt();
                    touchedFields.add(1);
                    break;
                case 2:
                    fieldMetaB = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Landing past end, say at 28 when end is 24, throws with end in the message.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        return new zzbai.zzq(touchedFields, fieldIntA, fieldMetaB, fieldStringC);
    }

    public final zzbai.zzq[] newArray(int i) {
        return new zzbai.zzq[i];
    }
}
