/*
 * Records the state of a download as a Status plus the list of byte ranges received so far, and
 * can be sent through a Parcel. length is derived from the end of the first range rather than
 * stored separately, and equals and hashCode look only at status and ranges.
 */
package com.google.android.apps.viewer.client.streaming;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressCreator;

/**
 * Represents a download progress for a download request
 */

public class Progress implements Parcelable {

    public static enum Status {
        DOWNLOADING,    // Download in progress
        COMPLETED,      // Download is complete
        CANCELLED,
        FAILED,
        OFFLINE;
    }

    public final Status status;

    /** The downloaded ranges. */
    private List<Range> ranges;

    /** End of the first downloaded range. */
    public final long length;

    public static final Creator<Progress> CREATOR = new ProgressCreator();

    /**
     * For example, Progress(COMPLETED, 500) holds one Range(0, 500), so its length is 500.
     */
    public Progress(Status status, long length) {
        this.status = status;
        this.length = length;
        this.ranges = new ArrayList<Range>();
        ranges.add(new Range(0, length));
    }

    /**
     * The list is kept by reference, not copied. An empty list gives length 0.
     */
    public Progress(Status status, List<Range> ranges) {
        this.status = status;
        this.ranges = ranges;
        this.length = ranges.size() > 0 ? ranges.get(0).end : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof Progress)) {
            return false;
        }
        Progress progress = (Progress) other;
        // length is not compared, so two objects with the same status and ranges are equal.
        return status == progress.status && ranges.equals(progress.ranges);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash combines the same two fields equals compares, keeping equal objects' hashes
        // equal.
        hash = 31 * hash + status.ordinal();
        hash = 31 * hash + ranges.hashCode();

        return hash;
    }

    @Override
    public String toString() {
        return String.format("Progress [%s]: %d", status, length);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read in the order it was written, so a reader must take this int before the
        // list.
        dest.writeInt(status.ordinal());
        dest.writeList(ranges);
    }
}
