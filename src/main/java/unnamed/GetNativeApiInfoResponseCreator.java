/*
 * Decodes a GetNativeApiInfoCall.Response: field 1 is a Status and field 2 a NativeApiInfo, each
 * unparcelled by its class's CREATOR inside a loop bounded by the end offset from
 * ParcelReader.readHeader. Other ids are passed to readParcelable without a creator, and the value
 * is dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.appdatasearch.NativeApiInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;

public final class GetNativeApiInfoResponseCreator implements Creator<GetNativeApiInfoCall.Response> {
    @Override
    public final GetNativeApiInfoCall.Response createFromParcel(Parcel parcel) {
        NativeApiInfo nativeApiInfo = null;
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    // A repeated id 2 replaces the earlier NativeApiInfo, so the last one in the
                    // parcel wins.
                    nativeApiInfo = ParcelReader.readParcelable(parcel, header, NativeApiInfo.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // When the position is past end, this throws ParcelReadException with end in the message.
        if (parcel.dataPosition() == end) {
            return new GetNativeApiInfoCall.Response(status, nativeApiInfo);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetNativeApiInfoCall.Response[] newArray(int i) {
        return new GetNativeApiInfoCall.Response[i];
    }
}
