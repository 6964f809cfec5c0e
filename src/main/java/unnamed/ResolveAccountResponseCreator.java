/*
 * Rebuilds a zzaf from a Parcel by walking tagged fields up to the header's end position: id 1 is
 * an int, id 2 a strong binder, id 3 a ConnectionResult, and ids 4 and 5 booleans sent as ints.
 * Absent ids leave 0, null or false. Unknown ids go to the two-argument readParcelable, and its
 * result is discarded.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<zzaf> {
    @Override
    public final zzaf createFromParcel(Parcel parcel2) {
        int end = ParcelReader.readHeader(parcel2);
        int versionCode = 0;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    versionCode = parcel2.readInt();
                    break;
                case 2:
                    iBinder = ParcelReader.readStrongBinder(parcel2, readInt);
                    break;
                case 3:
                    connectionResult = ParcelReader.readParcelable(parcel2, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    // Booleans travel as 4-byte ints, and any nonzero value counts as true, so 1
                    // and 2 both set z2 and only 0 gives false.
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    if (parcel2.readInt() != 0) {
                        z2 = true;
                        break;
                    } else {
                        z2 = false;
                        break;
                    }
                case 5:
                    // Same int-to-boolean rule as field 4, stored in z3, the last constructor
                    // argument.
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    if (parcel2.readInt() != 0) {
                        z3 = true;
                        break;
                    } else {
                        z3 = false;
                        break;
                    }
                default:
                    ParcelReader.readParcelable(parcel2, readInt);
                    break;
            }
        }
        // Because the loop exits at or past end, reaching here with a different position means an
        // overread, which throws ParcelReadException.
        if (parcel2.dataPosition() == end) {
            return new zzaf(versionCode, iBinder, connectionResult, z2, z3);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel2);
    }

    @Override
    public final zzaf[] newArray(int i) {
        return new zzaf[i];
    }
}
