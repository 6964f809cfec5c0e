/*
 * Rebuilds a Progress from a Parcel by reading an int status index and then a list of Range
 * values, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.streaming.Progress;
import com.google.android.apps.viewer.client.streaming.Range;

import java.util.ArrayList;

public final class ProgressCreator implements Parcelable.Creator<Progress> {
    @Override
    public final Progress createFromParcel(Parcel p) {
        int statusIndex = p.readInt();
        ArrayList<Range> ranges = new ArrayList<Range>();
        // Range's class loader is passed so that readList can create the Range entries.
        p.readList(ranges, Range.class.getClassLoader());
        // The int is used as an index into Progress.Status.values(), so a value outside that array
        // throws ArrayIndexOutOfBoundsException.
        return new Progress(Progress.Status.values()[statusIndex], ranges);
    }

    public final Progress[] newArray(int size) {
        return new Progress[size];
    }
}
