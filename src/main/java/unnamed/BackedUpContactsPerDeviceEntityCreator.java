/*
 * Rebuilds a BackedUpContactsPerDeviceEntity from a parcel. After readHeader returns the end
 * position, the loop reads field headers until that position and, by each header's low 16 bits,
 * fills deviceId (2), the SourceStatsEntity list (3), deviceName (4) or lastBackup (5). Other ids,
 * including 1, go to readParcelable. A field that never appears stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.protomodel.BackedUpContactsPerDeviceEntity;
import com.google.android.gms.people.protomodel.SourceStatsEntity;
import java.util.List;

/** Reads a BackedUpContactsPerDeviceEntity written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class BackedUpContactsPerDeviceEntityCreator implements Parcelable.Creator<BackedUpContactsPerDeviceEntity> {
    @Override
    public final BackedUpContactsPerDeviceEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String deviceId = null;
        List<SourceStatsEntity> sourceStatsInput = null;
        String deviceName = null;
        // Boxed so that a parcel without field 5 gives null rather than 0.
        Long lastBackup = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 2:
                    deviceId = ParcelReader.readString(in, header);
                    break;
                case 3:
                    // The list's elements are built by SourceStatsEntity's own creator.
                    sourceStatsInput = ParcelReader.readTypedList(in, header, SourceStatsEntity.CREATOR);
                    break;
                case 4:
                    deviceName = ParcelReader.readString(in, header);
                    break;
                case 5:
                    // A long is 8 bytes, so that is the size checked before readLong.
                    ParcelReader.validateSize(in, header, 8);
                    lastBackup = in.readLong();
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Stopping past end means the last field overran the size the header gave, so this throws.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new BackedUpContactsPerDeviceEntity(deviceId, sourceStatsInput, deviceName, lastBackup);
    }

    @Override
    public final BackedUpContactsPerDeviceEntity[] newArray(int size) {
        return new BackedUpContactsPerDeviceEntity[size];
    }
}
