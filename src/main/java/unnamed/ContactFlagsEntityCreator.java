/*
 * Rebuilds a ContactFlagsEntity from a parcel by reading the int fields 1, 3 and 4 up to the end
 * position from ParcelReader.readHeader, then passing them to the entity's constructor. A count or
 * enabled field that never appears stays null, not 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.ContactFlagsEntity;

/** Reads a ContactFlagsEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ContactFlagsEntityCreator implements Parcelable.Creator<ContactFlagsEntity> {
    @Override
    public final ContactFlagsEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        Integer count = null;
        Boolean enabled = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Id 2 has no case here and goes to default with the other unlisted ids.
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(in, header, 4);
                    count = in.readInt();
                    break;
                case 4:
                    ParcelReader.validateSize(in, header, 4);
                    // Any nonzero int reads as true, so 2 gives true and 0 gives false.
                    enabled = in.readInt() != 0;
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A field read past end leaves the position beyond it, for example at 104 when end is 100,
        // and this check turns that into an exception.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new ContactFlagsEntity(version, count, enabled);
    }

    @Override
    public final ContactFlagsEntity[] newArray(int size) {
        return new ContactFlagsEntity[size];
    }
}
