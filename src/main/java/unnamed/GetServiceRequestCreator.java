/*
 * Rebuilds a zzd from a Parcel field by field until the end position from the header: id 1 is an
 * int, id 2 a strong binder, id 3 a Scope array built with Scope.CREATOR, and ids 4 and 5 boxed
 * Integers. Other ids go to the two-argument readParcelable and the result is dropped, and a later
 * copy of an id overwrites an earlier one.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzd;

public final class GetServiceRequestCreator implements Parcelable.Creator<zzd> {
    @Override
    public final zzd createFromParcel(Parcel parcel2) {
        int end = ParcelReader.readHeader(parcel2);
        int i = 0;
        // Kept as Integer rather than int, so a parcel without field 4 or 5 yields null instead of
        // 0.
        Integer num = null;
        Integer num2 = null;
        Scope[] scopeArr = null;
        IBinder iBinder = null;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i = parcel2.readInt();
                    break;
                case 2:
                    iBinder = ParcelReader.readStrongBinder(parcel2, readInt);
                    break;
                case 3:
                    scopeArr = ParcelReader.readTypedArray(parcel2, readInt, Scope.CREATOR);
                    break;
                case 4:
                    num = ParcelReader.readInteger(parcel2, readInt);
                    break;
                case 5:
                    num2 = ParcelReader.readInteger(parcel2, readInt);
                    break;
                default:
                    ParcelReader.readParcelable(parcel2, readInt);
                    break;
            }
        }
        // Any position other than end means the last field ran past the declared length.
        if (parcel2.dataPosition() == end) {
            return new zzd(i, iBinder, scopeArr, num, num2);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel2);
    }

    @Override
    public final zzd[] newArray(int i) {
        return new zzd[i];
    }
}
