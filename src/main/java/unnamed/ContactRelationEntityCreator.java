/*
 * Rebuilds a contact relation from a parcel by reading field records until the end offset that
 * ParcelReader.readHeader returns. Ids 1, 2 and 3 fill the version, flags and name, and any other
 * id goes to ParcelReader.readParcelable with its result dropped. A field that never appears keeps
 * its default: version 0, and null flags and name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.ContactFlagsEntity;
import com.google.android.gms.people.protomodel.ContactRelationEntity;

/** Reads a ContactRelationEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ContactRelationEntityCreator implements Parcelable.Creator<ContactRelationEntity> {
    @Override
    public final ContactRelationEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        ContactFlagsEntity flags = null;
        String name = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // The version is a plain int, so its record is checked against a size of 4
                    // before the read.
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    flags = ParcelReader.readParcelable(in, header, ContactFlagsEntity.CREATOR);
                    break;
                case 3:
                    name = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A record read past the end, say to 104 when end is 100, throws here instead of returning
        // an entity.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new ContactRelationEntity(version, flags, name);
    }

    @Override
    public final ContactRelationEntity[] newArray(int size) {
        return new ContactRelationEntity[size];
    }
}
