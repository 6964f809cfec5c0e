/*
 * Rebuilds a FastJsonResponse.Field from a parcel of tagged fields. readHeader returns the end
 * position of this object. Each pass of the loop reads one header, whose low 16 bits select the
 * field. The collected values reach the Field constructor only if reading stopped exactly at that
 * end position. Field 9 is a nested zzabq, parsed through its own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.internal.zzabq;

public final class FastJsonResponseFieldCreator implements Parcelable.Creator<FastJsonResponse.Field> {
    @Override
    public final FastJsonResponse.Field createFromParcel(Parcel in) {
        Parcel parcel = in;
        int end = ParcelReader.readHeader(in);
        // Any field missing from the parcel keeps these defaults of 0, false or null. A repeated
        // id overwrites the earlier value.
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        int thirdInt = 0;
        boolean secondFlag = false;
        String firstString = null;
        int fourthInt = 0;
        String secondString = null;
        zzabq parcelableValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits are the field id, but the whole header is passed to the
            // ParcelReader helpers. Ids outside 1 to 9 go to readParcelable(parcel, header), and
            // its result is not kept.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    firstInt = parcel.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    secondInt = parcel.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Any non-zero int is read as true. The same rule applies to field 5.
                    firstFlag = parcel.readInt() != 0;
                    continue;
                case 4:
                    ParcelReader.validateSize(parcel, header, 4);
                    thirdInt = parcel.readInt();
                    break;
                case 5:
                    ParcelReader.validateSize(parcel, header, 4);
                    secondFlag = parcel.readInt() != 0;
                    continue;
                case 6:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    ParcelReader.validateSize(parcel, header, 4);
                    fourthInt = parcel.readInt();
                    break;
                case 8:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    parcelableValue = ParcelReader.readParcelable(parcel, header, zzabq.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but end means the field sizes did not line up. For example, with end
        // at 120, a last field that leaves the position at 124 fails this check, and the exception
        // below is thrown.
        if (parcel.dataPosition() == end) {
            return new FastJsonResponse.Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, parcelableValue);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final FastJsonResponse.Field[] newArray(int i) {
        return new FastJsonResponse.Field[i];
    }
}
