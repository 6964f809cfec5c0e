/*
 * Rebuilds a ContactGroupEntity from a parcel by reading fields up to the end position from
 * ParcelReader.readHeader, then handing them to the entity's constructor. The name comes from id
 * 2, and three typed lists come from ids 4, 5 and 9, each built with its element type's CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.ContactFieldEntity;
import com.google.android.gms.people.protomodel.ContactGroupEntity;
import com.google.android.gms.people.protomodel.ContactRelationEntity;
import com.google.android.gms.people.protomodel.ContactSourceEntity;
import java.util.List;

/** Reads a ContactGroupEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ContactGroupEntityCreator implements Parcelable.Creator<ContactGroupEntity> {
    @Override
    public final ContactGroupEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        String name = null;
        // A list that never appears in the parcel stays null, not empty, so the constructor can
        // get null for any of the three.
        List<ContactFieldEntity> contactFields = null;
        List<ContactRelationEntity> relations = null;
        List<ContactSourceEntity> sources = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Ids 3, 6, 7 and 8 have no case here, so they go to default like any other unlisted
            // id.
            switch (header & 0xFFFF) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    name = ParcelReader.readString(in, header);
                    break;
                case 4:
                    contactFields = ParcelReader.readTypedList(in, header, ContactFieldEntity.CREATOR);
                    break;
                case 5:
                    relations = ParcelReader.readTypedList(in, header, ContactRelationEntity.CREATOR);
                    break;
                case 9:
                    sources = ParcelReader.readTypedList(in, header, ContactSourceEntity.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop exits once the position reaches or passes end, so inequality means a field
        // overran it. With end 200 and a list ending at 212, this throws instead of returning a
        // group.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        // Version is 0 here when id 1 never appeared.
        return new ContactGroupEntity(version, name, contactFields, relations, sources);
    }

    @Override
    public final ContactGroupEntity[] newArray(int size) {
        return new ContactGroupEntity[size];
    }
}
