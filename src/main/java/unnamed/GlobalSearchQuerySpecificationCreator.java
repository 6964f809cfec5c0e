/*
 * Decodes a GlobalSearchQuerySpecification from up to thirteen tagged Parcel fields: typed
 * CorpusId and CorpusScoringInfo arrays, four ints, a string, four booleans, a byte array and an
 * int array. Each header's low 16 bits choose the case, unknown ids are skipped by their size, and
 * the loop stops at the end position readHeader returns. A final check requires an exact stop
 * there, and the constructor then receives the values in id order 1 to 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.CorpusId;
import com.google.android.gms.appdatasearch.CorpusScoringInfo;
import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;

public final class GlobalSearchQuerySpecificationCreator implements Parcelable.Creator<GlobalSearchQuerySpecification> {
    @Override
    public final GlobalSearchQuerySpecification createFromParcel(Parcel parcel) {
        int dataPosition = ParcelReader.readHeader(parcel);
        CorpusId[] corpusIdArr = null;
        // The four ints default to 0 and are filled in reverse name order: id 2 fills i5, id 4
        // fills i4, id 5 fills i3 and id 6 fills i2.
        int i2 = 0;
        CorpusScoringInfo[] corpusScoringInfoArr = null;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        String str = null;
        boolean z = false;
        byte[] bArr = null;
        // The booleans for ids 10 and 11 default to true, while those for ids 8 and 12 default to
        // false. A parcel without id 10 or 11 therefore yields true for it.
        boolean z2 = true;
        boolean z3 = true;
        boolean z4 = false;
        int[] iArr = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // CorpusId.CREATOR builds each element, and the array stays null if id 1 is
                    // absent.
                    corpusIdArr = ParcelReader.readTypedArray(parcel, readInt, CorpusId.CREATOR);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i5 = parcel.readInt();
                    break;
                case 3:
                    // CorpusScoringInfo.CREATOR builds each element of this array.
                    corpusScoringInfoArr = ParcelReader.readTypedArray(parcel, readInt, CorpusScoringInfo.CREATOR);
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i4 = parcel.readInt();
                    break;
                case 5:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i3 = parcel.readInt();
                    break;
                case 6:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i2 = parcel.readInt();
                    break;
                case 7:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z = parcel.readInt() != 0;
                    break;
                case 9:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 10:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // Any nonzero int gives true. Writing 0 for id 10 or 11 is the only way to get
                    // false.
                    z2 = parcel.readInt() != 0;
                    break;
                case 11:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z3 = parcel.readInt() != 0;
                    break;
                case 12:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z4 = parcel.readInt() != 0;
                    break;
                case 13:
                    iArr = ParcelReader.readIntArray(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    // For example, a header of 0x0008000E has the unknown id 14 and a high half of
                    // 0x0008, so 8 bytes are skipped. A header of 0xFFFF000E would take its size
                    // from the next int instead.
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
        // Reaching this point with the position past the end means a read or skip overshot the
        // end.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The arguments follow id order: i5 (id 2), i4 (id 4), i3 (id 5) and i2 (id 6) sit among
        // the other fields in their id slots.
        return new GlobalSearchQuerySpecification(corpusIdArr, i5, corpusScoringInfoArr, i4, i3, i2, str, z, bArr, z2, z3, z4, iArr);
    }

    @Override
    public final GlobalSearchQuerySpecification[] newArray(int i) {
        return new GlobalSearchQuerySpecification[i];
    }
}
