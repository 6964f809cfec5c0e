/*
 * Rebuilds a zzd object from tagged parcel fields: an int (id 1), a nested Parcel (id 2) obtained
 * from readParcel, and a FieldMappingDictionary (id 3) parsed through its CREATOR. All three go to
 * the zzd constructor once the read position matches the end from readHeader exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FieldMappingDictionary;
import com.google.android.gms.common.server.response.zzd;

public final class SafeParcelResultCreator implements Parcelable.Creator<zzd> {
    @Override
    public final zzd createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int i = 0;
        Parcel parcel = null;
        FieldMappingDictionary fieldMappingDictionary = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    i = in.readInt();
                    break;
                case 2:
                    // Field 2 is kept as a Parcel, not decoded here. It stays null when absent
                    // from the input.
                    parcel = ParcelReader.readParcel(in, header);
                    break;
                case 3:
                    fieldMappingDictionary = ParcelReader.readParcelable(in, header, FieldMappingDictionary.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            return new zzd(i, parcel, fieldMappingDictionary);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final zzd[] newArray(int i) {
        return new zzd[i];
    }
}
