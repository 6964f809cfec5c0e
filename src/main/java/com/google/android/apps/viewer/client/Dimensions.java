/*
 * An immutable width and height pair, built from explicit ints or from a Rect, compared by value
 * and parceled as two ints.
 */
package com.google.android.apps.viewer.client;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DimensionsCreator;

/**
 * 2D Dimensions (int, int).
 */
public class Dimensions implements Parcelable {
    public static final Parcelable.Creator<Dimensions> CREATOR = new DimensionsCreator();

    public final int height;
    public final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Rect.width() and height() are right minus left and bottom minus top, so an inverted rect
     * yields negative values.
     */
    public Dimensions(Rect rect) {
        this.width = rect.width();
        this.height = rect.height();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof Dimensions)) {
            Dimensions other = (Dimensions) obj;
            return (width == other.width && height == other.height);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: width 3 and height 4 give 31 * 3 + 4 = 97.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return String.format("Dimensions (w:%d, h:%d)", width, height);
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height, and a reader must use the same order.
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
