/*
 * Rebuilds a WakeLockEvent from a parcel of tagged fields holding ints, longs, strings, a float
 * and a string list. The low 16 bits of each header choose the field. Fixed-width values pass the
 * header and their width to validateSize before being read: 4 for int and float, 8 for long. The
 * values then go to the WakeLockEvent constructor in an order that differs from the id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator<WakeLockEvent> {
    @Override
    public final WakeLockEvent createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Ids 3, 7 and 9 have no case and fall to the default branch. Any field missing from the
        // parcel keeps its default of 0, 0.0f or null.
        int firstInt = 0;
        long firstLong = 0;
        int thirdInt = 0;
        String firstString = null;
        int secondInt = 0;
        ArrayList list = null;
        String thirdString = null;
        long secondLong = 0;
        int fourthInt = 0;
        String secondString = null;
        String fourthString = null;
        float f = 0.0f;
        long thirdLong = 0;
        String fifthString = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    firstInt = in.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(in, header, 8);
                    firstLong = in.readLong();
                    break;
                case 4:
                    firstString = ParcelReader.readString(in, header);
                    break;
                case 5:
                    ParcelReader.validateSize(in, header, 4);
                    secondInt = in.readInt();
                    break;
                case 6:
                    list = ParcelReader.readStringList(in, header);
                    break;
                case 8:
                    ParcelReader.validateSize(in, header, 8);
                    secondLong = in.readLong();
                    break;
                case 10:
                    secondString = ParcelReader.readString(in, header);
                    break;
                case 11:
                    ParcelReader.validateSize(in, header, 4);
                    thirdInt = in.readInt();
                    break;
                case 12:
                    thirdString = ParcelReader.readString(in, header);
                    break;
                case 13:
                    fourthString = ParcelReader.readString(in, header);
                    break;
                case 14:
                    ParcelReader.validateSize(in, header, 4);
                    fourthInt = in.readInt();
                    break;
                case 15:
                    ParcelReader.validateSize(in, header, 4);
                    // The float gets the same 4-byte width check as an int.
                    f = in.readFloat();
                    break;
                case 16:
                    ParcelReader.validateSize(in, header, 8);
                    thirdLong = in.readLong();
                    break;
                case 17:
                    fifthString = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            // Argument order does not follow id order: id 11 is passed third, id 5 fifth, id 12
            // seventh and id 10 tenth. For example, a parcel with only id 11 set to 3 yields 3 as
            // the third argument, while the fifth stays 0.
            return new WakeLockEvent(firstInt, firstLong, thirdInt, firstString, secondInt, list, thirdString, secondLong, fourthInt, secondString, fourthString, f, thirdLong, fifthString);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final WakeLockEvent[] newArray(int i) {
        return new WakeLockEvent[i];
    }
}
