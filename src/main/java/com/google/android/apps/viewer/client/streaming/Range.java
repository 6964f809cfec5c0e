/*
 * Holds a start and end offset pair that can be sent through a Parcel, with value equality over
 * both bounds.
 */
package com.google.android.apps.viewer.client.streaming;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RangeCreator;

public class Range implements Parcelable {
    private long start;
    public final long end;

    public static final Creator<Range> CREATOR = new RangeCreator();

    /**
     * Neither bound is checked, so start may exceed end.
     */
    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof Range)) {
            return false;
        }
        Range range = (Range) other;
        return start == range.start && end == range.end;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // super simple hashing
        hash = 31 * hash + (int) (start ^ (start >>> 32));
        // Each long is folded into an int by XOR-ing its high and low 32 bits, then combined with
        // a multiplier of 31.
        hash = 31 * hash + (int) (end ^ (end >>> 32));

        return hash;
    }

    @Override
    public String toString() {
        return String.format("Range [%d, %d]", start, end);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start is written before end, so a reader must read them in that order.
        dest.writeLong(start);
        dest.writeLong(end);
    }
}
