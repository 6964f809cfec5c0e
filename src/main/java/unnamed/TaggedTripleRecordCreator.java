/*
 * Reads a zzbai.zzm from a Parcel by looping over tagged fields up to the end position that
 * ParcelReader.readHeader reports. Id 1 is an int, id 2 is a nested zzbai.zzn parsed with its
 * CREATOR, and ids 3 to 5 are Strings. Each id read goes into a set passed to zzm. Unrecognised
 * ids are sent to ParcelReader.readParcelable and their values ignored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class TaggedTripleRecordCreator implements Parcelable.Creator<zzbai.zzm> {
    @Override
    public final zzbai.zzm createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // The set records presence only: if id 4 arrives twice, the second String overwrites the
        // first and the set still holds 4 once.
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        zzbai.zzn fieldMetaE = null;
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
                    fieldMetaE = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldStringB = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                case 4:
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(4);
                    break;
                case 5:
                    fieldStringD = ParcelReader.readString(parcel, header);
                    touchedFields.add(5);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Only an overrun past end fails this test, e.g. position 52 with end 48.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // fieldMetaE comes from id 2, so it is passed right after the int.
        return new zzbai.zzm(touchedFields, fieldIntA, fieldMetaE, fieldStringB, fieldStringC, fieldStringD);
    }

    public final zzbai.zzm[] newArray(int i) {
        return new zzbai.zzm[i];
    }
}
