/*
 * Decodes a GetRecentContextCall.Response from three tagged Parcel fields: a Status, a typed list
 * of UsageInfo and a string array. Headers are read until the end position readHeader returns,
 * unknown ids are skipped by their size, and a final check rejects reads that ran past the end
 * before the constructor is called.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.appdatasearch.UsageInfo;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class GetRecentContextResponseCreator implements Parcelable.Creator<GetRecentContextCall.Response> {
    @Override
    public final GetRecentContextCall.Response createFromParcel(Parcel parcel) {
        int dataPosition = ParcelReader.readHeader(parcel);
        String[] strArr = null;
        ArrayList<UsageInfo> arrayList = null;
        Status status = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // Status.CREATOR decodes the nested status, and it stays null if id 1 never
                    // appears.
                    status = ParcelReader.readParcelable(parcel, readInt, Status.CREATOR);
                    break;
                case 2:
                    // UsageInfo.CREATOR builds each list element, and the list stays null when id
                    // 2 is missing.
                    arrayList = ParcelReader.readTypedList(parcel, readInt, UsageInfo.CREATOR);
                    break;
                case 3:
                    strArr = ParcelReader.readStringArray(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    // For example, a header of 0x000C0004 has the unknown id 4 and a high half of
                    // 0x000C, so 12 bytes are skipped without reading them.
                    if ((readInt & ~0xFFFF) != -65536) {
                        fieldSize = 0xFFFF & readInt >> 16;
                    } else {
                        fieldSize = parcel.readInt();
                    }
                    parcel.setDataPosition(fieldSize + parcel.dataPosition());
                    break;
                }
            }
        }
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The arguments are in id order: the Status, then the list, then the strings.
        return new GetRecentContextCall.Response(status, arrayList, strArr);
    }

    @Override
    public final GetRecentContextCall.Response[] newArray(int i) {
        return new GetRecentContextCall.Response[i];
    }
}
