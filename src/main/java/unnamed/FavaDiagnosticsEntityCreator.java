/*
 * Rebuilds a FavaDiagnosticsEntity from tagged parcel fields: an int (id 1), a string (id 2) and
 * another int (id 3), passed to the constructor in that order. Values are collected in one pass up
 * to the end position returned by readHeader. The entity is built only if the position lands
 * exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
    @Override
    public final FavaDiagnosticsEntity createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int secondInt = 0;
        String str = null;
        int firstInt = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Fields are handled in the order their headers appear in the parcel, not in id order.
            // A repeated id overwrites the earlier value, and an absent id leaves 0 or null.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    firstInt = in.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(in, header);
                    break;
                case 3:
                    ParcelReader.validateSize(in, header, 4);
                    secondInt = in.readInt();
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            return new FavaDiagnosticsEntity(firstInt, str, secondInt);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final FavaDiagnosticsEntity[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}
