/*
 * Immutable width-and-height pair with value equality and Parcel support; writeToParcel writes
 * width then height, so whatever reads it back must take them in that order.
 */
package com.google.android.libraries.docs.images;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DimensionCreator;

public class Dimension implements Parcelable {
    public static final Creator<Dimension> CREATOR = new DimensionCreator();
    public final int height;
    public final int width;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (!(o instanceof Dimension)) {
                equal = false;
            } else {
                Dimension other = (Dimension) o;
                // Equal only when both sides match, so (640, 480) and (480, 640) differ.
                if (!(this.width == other.width && this.height == other.height)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes width then height, the same fields equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits plain ASCII whatever the device locale; width 640 and height
        // 480 give "Dimension[640, 480]".
        return String.format(Locale.US, "Dimension[%d, %d]", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}
