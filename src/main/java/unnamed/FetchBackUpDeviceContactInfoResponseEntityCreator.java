/*
 * Rebuilds a FetchBackUpDeviceContactInfoResponseEntity from a parcel. The loop reads field
 * headers until the end offset taken from the object header, and fills the version and the list of
 * per-device backed-up contact entities. It then builds the entity from those two values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.BackedUpContactsPerDeviceEntity;
import com.google.android.gms.people.protomodel.FetchBackUpDeviceContactInfoResponseEntity;
import java.util.List;

/** Reads a FetchBackUpDeviceContactInfoResponseEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class FetchBackUpDeviceContactInfoResponseEntityCreator implements Parcelable.Creator<FetchBackUpDeviceContactInfoResponseEntity> {
    @Override
    public final FetchBackUpDeviceContactInfoResponseEntity createFromParcel(Parcel in) {
        // end is the parcel position where this object's data stops; both the loop and the final
        // check compare dataPosition against it.
        int end = ParcelReader.readHeader(in);
        // Fields missing from the parcel keep these defaults: version 0 and a null list.
        int version = 0;
        List<BackedUpContactsPerDeviceEntity> deviceInputs = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // Checks the header's size against 4 bytes, the size of the int read next.
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    deviceInputs = ParcelReader.readTypedList(in, header, BackedUpContactsPerDeviceEntity.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Reading past end means a field used more bytes than the object declared, so the read
        // throws instead of returning an entity.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new FetchBackUpDeviceContactInfoResponseEntity(version, deviceInputs);
    }

    @Override
    public final FetchBackUpDeviceContactInfoResponseEntity[] newArray(int size) {
        return new FetchBackUpDeviceContactInfoResponseEntity[size];
    }
}
