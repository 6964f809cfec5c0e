/*
 * Rebuilds a zzbai.zzo from a Parcel as a record of one int, one nested zzbai.zzn and eleven
 * Strings. The loop reads one tagged field at a time until the end position from
 * ParcelReader.readHeader. Id 1 is the int, id 2 is the zzn read through its CREATOR, and ids 3 to
 * 13 map in order to the Strings C to M. Each id read is added to a set that zzo receives with the
 * values. Ids outside 1 to 13 go to ParcelReader.readParcelable and are dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class TextBundleRecordCreator implements Parcelable.Creator<zzbai.zzo> {
    @Override
    public final zzbai.zzo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // An absent id leaves its String null, and this set is what shows which ids were present.
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        zzbai.zzn fieldMetaB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        String fieldStringE = null;
        String fieldStringF = null;
        String fieldStringG = null;
        String fieldStringH = null;
        String fieldStringI = null;
        String fieldStringJ = null;
        String fieldStringK = null;
        String fieldStringL = null;
        String fieldStringM = null;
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
                    // Each String id n fills the local whose letter is the nth of the alphabet, so
                    // id 3 fills C and id 13 fills M.
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                case 4:
                    fieldStringD = ParcelReader.readString(parcel, header);
                    touchedFields.add(4);
                    break;
                case 5:
                    fieldStringE = ParcelReader.readString(parcel, header);
                    touchedFields.add(5);
                    break;
                case 6:
                    fieldStringF = ParcelReader.readString(parcel, header);
                    touchedFields.add(6);
                    break;
                case 7:
                    fieldStringG = ParcelReader.readString(parcel, header);
                    touchedFields.add(7);
                    break;
                case 8:
                    fieldStringH = ParcelReader.readString(parcel, header);
                    touchedFields.add(8);
                    break;
                case 9:
                    fieldStringI = ParcelReader.readString(parcel, header);
                    touchedFields.add(9);
                    break;
                case 10:
                    fieldStringJ = ParcelReader.readString(parcel, header);
                    touchedFields.add(10);
                    break;
                case 11:
                    fieldStringK = ParcelReader.readString(parcel, header);
                    touchedFields.add(11);
                    break;
                case 12:
                    fieldStringL = ParcelReader.readString(parcel, header);
                    touchedFields.add(12);
                    break;
                case 13:
                    fieldStringM = ParcelReader.readString(parcel, header);
                    touchedFields.add(13);
                    break;
                default:
                    // Ids 0 and 14 upward reach this branch; nothing is stored and the id stays
                    // out of the set.
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop ends at or after end, so this only trips on an overread, e.g. position 212
        // against end 208.
        if (parcel.dataPosition() != end) {
            // The 26 prefix characters plus at most 11 for an int give the 37.
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // Arguments run in id order 1 to 13.
        return new zzbai.zzo(touchedFields, fieldIntA, fieldMetaB, fieldStringC, fieldStringD, fieldStringE, fieldStringF, fieldStringG, fieldStringH, fieldStringI, fieldStringJ, fieldStringK, fieldStringL, fieldStringM);
    }

    /**
     * Slots start null; a negative i throws NegativeArraySizeException.
     */
    public final zzbai.zzo[] newArray(int i) {
        return new zzbai.zzo[i];
    }
}
