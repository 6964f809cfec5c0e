/*
 * Rebuilds a contact source from a parcel the same way: field records are read until the end
 * offset from ParcelReader.readHeader, ids 1 to 3 fill the version, flags and timestamp, and other
 * ids go to ParcelReader.readParcelable with the result dropped. The timestamp is a boxed Long, so
 * it stays null when id 3 never appears, while the version defaults to 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.ContactFlagsEntity;
import com.google.android.gms.people.protomodel.ContactSourceEntity;

/** Reads a ContactSourceEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ContactSourceEntityCreator implements Parcelable.Creator<ContactSourceEntity> {
    @Override
    public final ContactSourceEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        ContactFlagsEntity flags = null;
        Long timestamp = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    flags = ParcelReader.readParcelable(in, header, ContactFlagsEntity.CREATOR);
                    break;
                case 3:
                    // The timestamp is a long, so its record is checked against 8 bytes, not the 4
                    // used for the version.
                    ParcelReader.validateSize(in, header, 8);
                    timestamp = in.readLong();
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new ContactSourceEntity(version, flags, timestamp);
    }

    @Override
    public final ContactSourceEntity[] newArray(int size) {
        return new ContactSourceEntity[size];
    }
}
