/*
 * Rebuilds a Range from a Parcel by reading two longs in order and passing them to the Range
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.streaming.Range;

public final class RangeCreator implements Parcelable.Creator<Range> {
    @Override
    public final Range createFromParcel(Parcel p) {
        return new Range(p.readLong(), p.readLong());
    }

    public final Range[] newArray(int size) {
        return new Range[size];
    }
}
