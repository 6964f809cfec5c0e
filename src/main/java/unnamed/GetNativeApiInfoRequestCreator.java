/*
 * Decodes an empty GetNativeApiInfoCall.Request. Any fields in the parcel are handed to
 * ParcelReader.readParcelable and discarded, and the result is built only if reading ends exactly
 * at the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;

public final class GetNativeApiInfoRequestCreator implements Creator<GetNativeApiInfoCall.Request> {
    @Override
    public final GetNativeApiInfoCall.Request createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.readParcelable(parcel, parcel.readInt());
        }
        // Since the loop runs until the position reaches end, the only failing case is ending past
        // end, never short of it.
        if (parcel.dataPosition() == end) {
            return new GetNativeApiInfoCall.Request();
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetNativeApiInfoCall.Request[] newArray(int i) {
        return new GetNativeApiInfoCall.Request[i];
    }
}
