/*
 * Decodes a DocumentContents from tagged Parcel fields: a typed DocumentSection array, a string, a
 * boolean and an Account. Each is read by a ParcelReader helper chosen by the low 16 bits of the
 * field's header. Fields may arrive in any order, unknown ids are skipped by their size, and
 * reading must end exactly at the position readHeader returned.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentContents;
import com.google.android.gms.appdatasearch.DocumentSection;

public final class DocumentContentsCreator implements Parcelable.Creator<DocumentContents> {
    @Override
    public final DocumentContents createFromParcel(Parcel parcel) {
        boolean z = false;
        int dataPosition = ParcelReader.readHeader(parcel);
        Account account = null;
        String str = null;
        DocumentSection[] documentSectionArr = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // DocumentSection.CREATOR builds each element, and the array stays null if id
                    // 1 never appears.
                    documentSectionArr = ParcelReader.readTypedArray(parcel, readInt, DocumentSection.CREATOR);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z = parcel.readInt() != 0;
                    break;
                case 4:
                    account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    // For a header of 0x00100007, id 7 is unknown and the high half 0x0010 is not
                    // 0xFFFF, so 16 bytes are skipped. Only a high half of 0xFFFF, whose masked
                    // value is -65536, makes the size come from the next int.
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
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The order here differs from the id order: the boolean from id 3 comes third and the
        // Account from id 4 comes last.
        return new DocumentContents(documentSectionArr, str, z, account);
    }

    @Override
    public final DocumentContents[] newArray(int i) {
        return new DocumentContents[i];
    }
}
