/*
 * Rebuilds a zzah from a Parcel by reading fields until the end position given by the header: ids
 * 1 to 3 are 4-byte ints and id 4 is a Scope array read with Scope.CREATOR. Unknown ids are handed
 * to the two-argument readParcelable, and their result is ignored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzah;

public final class ScopeRequestCreator implements Parcelable.Creator<zzah> {
    @Override
    public final zzah createFromParcel(Parcel parcel2) {
        int end = ParcelReader.readHeader(parcel2);
        int i = 0;
        Scope[] scopeArr = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i2 = parcel2.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i3 = parcel2.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i = parcel2.readInt();
                    break;
                case 4:
                    scopeArr = ParcelReader.readTypedArray(parcel2, readInt, Scope.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel2, readInt);
                    break;
            }
        }
        // A position past end means the last field overran its declared length, so the parcel is
        // rejected.
        if (parcel2.dataPosition() == end) {
            // Arguments follow field ids 1, 2, 3, 4 even though the local names are shuffled, so a
            // parcel holding only id 3 with value 5 builds zzah(0, 0, 5, null).
            return new zzah(i2, i3, i, scopeArr);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel2);
    }

    @Override
    public final zzah[] newArray(int i) {
        return new zzah[i];
    }
}
