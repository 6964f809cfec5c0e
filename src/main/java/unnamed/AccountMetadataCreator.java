/*
 * Rebuilds an AccountMetadata from a parcel: it reads the object's end position, then reads fields
 * until it reaches that position; ids 1 to 5 fill the version and the four enabled flags, other
 * ids are skipped, and absent fields keep their defaults of 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.model.AccountMetadata;

/** Reads a AccountMetadata written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class AccountMetadataCreator implements Parcelable.Creator<AccountMetadata> {
    @Override
    public final AccountMetadata createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        boolean contactsEnabled = false;
        boolean calendarEnabled = false;
        boolean photosEnabled = false;
        boolean dialerEnabled = false;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // Each known field is read as one four-byte int, after validateSize has been
                    // given the header and that expected size of 4.
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(in, header, 4);
                    // Booleans travel as ints, and any nonzero value is true.
                    contactsEnabled = in.readInt() != 0;
                    break;
                case 3:
                    ParcelReader.validateSize(in, header, 4);
                    calendarEnabled = in.readInt() != 0;
                    break;
                case 4:
                    ParcelReader.validateSize(in, header, 4);
                    photosEnabled = in.readInt() != 0;
                    break;
                case 5:
                    ParcelReader.validateSize(in, header, 4);
                    dialerEnabled = in.readInt() != 0;
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop stops at or past the end; stopping past it means the last field ran over the
        // object's end, and the read fails.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new AccountMetadata(version, contactsEnabled, calendarEnabled, photosEnabled, dialerEnabled);
    }

    @Override
    public final AccountMetadata[] newArray(int size) {
        return new AccountMetadata[size];
    }
}
