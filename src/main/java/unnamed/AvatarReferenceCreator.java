/*
 * Rebuilds an AvatarReference from a parcel. readHeader gives the end position, then the loop
 * reads field headers up to it and fills source (id 1), location (id 2) or version (id 1000) by
 * each header's low 16 bits, handing any other id to readParcelable. A field that never appears
 * keeps 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.people.model.AvatarReference;

/** Reads a AvatarReference written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class AvatarReferenceCreator implements Parcelable.Creator<AvatarReference> {
    @Override
    public final AvatarReference createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int version = 0;
        int source = 0;
        String location = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // Each int field is checked with validateSize against its 4 bytes before
                    // readInt consumes them.
                    ParcelReader.validateSize(in, header, 4);
                    source = in.readInt();
                    break;
                case 2:
                    location = ParcelReader.readString(in, header);
                    break;
                case 1000:
                    ParcelReader.validateSize(in, header, 4);
                    version = in.readInt();
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Ending anywhere but exactly on end means a field ran past the size the header gave, so
        // this throws instead of returning a partly read object.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new AvatarReference(version, source, location);
    }

    @Override
    public final AvatarReference[] newArray(int size) {
        return new AvatarReference[size];
    }
}
