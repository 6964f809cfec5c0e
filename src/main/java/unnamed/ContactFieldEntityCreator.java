/*
 * Rebuilds a ContactFieldEntity from a parcel. It reads field after field up to the end position
 * that ParcelReader.readHeader returns, choosing each field by the id in its header's low 16 bits,
 * then passes the values to the entity's constructor. A field that never appears keeps its
 * default: version stays 0, and flags, label, value and detail stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.ContactFieldEntity;
import com.google.android.gms.people.protomodel.ContactFlagsEntity;

/** Reads a ContactFieldEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ContactFieldEntityCreator implements Parcelable.Creator<ContactFieldEntity> {
    @Override
    public final ContactFieldEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        ContactFlagsEntity flags = null;
        String label = null;
        String value = null;
        String detail = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low 16 bits choose the case, so a header of 0x00080003 goes to id 3. Id 4
            // has no case here and goes to default like any other unlisted id.
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    flags = ParcelReader.readParcelable(in, header, ContactFlagsEntity.CREATOR);
                    break;
                case 3:
                    label = ParcelReader.readString(in, header);
                    break;
                case 5:
                    value = ParcelReader.readString(in, header);
                    break;
                case 6:
                    detail = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, so a mismatch here means the
        // last field ran past it. With end 100 and a last field ending at 104, this throws.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new ContactFieldEntity(version, flags, label, value, detail);
    }

    @Override
    public final ContactFieldEntity[] newArray(int size) {
        return new ContactFieldEntity[size];
    }
}
