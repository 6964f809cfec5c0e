/*
 * Describes how an image is to be shaped: a type (circle, rounded corners or none) plus a corner
 * radius. Integer.MIN_VALUE marks "no radius"; the shared circle and none instances use it, and
 * toString shows it as NO_VALUE. forRoundedCorners validates a radius and picks the instance.
 * Equality, hashing and the Parcel form all use only type and radius.
 */
package com.google.android.libraries.docs.images;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.TransformationCreator;

public final class ImageTransformation implements Parcelable {
    public static final Creator<ImageTransformation> CREATOR = new TransformationCreator();
    /**
     * Shared instances; because equals compares values, a freshly built transformation with the
     * same type and radius equals these too.
     */
    public static final ImageTransformation circle = new ImageTransformation(TransformationType.CIRCLE, Integer.MIN_VALUE);
    public static final ImageTransformation none = new ImageTransformation(TransformationType.NONE, Integer.MIN_VALUE);
    public final int roundingRadius;
    public final TransformationType type;

    public enum TransformationType {
        /**
         * The int written to a Parcel comes from these values, not from the ordinal.
         */
        CIRCLE(0),
        ROUNDED_CORNERS(1),
        NONE(2);
        
        private static TransformationType[] cachedValues;
        public final int value;

        static {
            TransformationType[] types = new TransformationType[3];
            types[0] = CIRCLE;
            types[1] = ROUNDED_CORNERS;
            types[2] = NONE;
            cachedValues = types;
        }

        private TransformationType(int value) {
            this.value = value;
        }
    }

    public ImageTransformation(TransformationType type, int roundingRadius) {
        this.type = type;
        this.roundingRadius = roundingRadius;
    }

    public static ImageTransformation forRoundedCorners(int roundingRadius) {
        boolean nonNegative = true;
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(roundingRadius);
        String message = String.format("roundingRadius must be non-negative, received %s", args);
        if (roundingRadius < 0) {
            nonNegative = false;
        }
        if (nonNegative) {
            // A zero radius means no rounding, so it returns none, whose radius is
            // Integer.MIN_VALUE rather than 0. Radius 8 gives ROUNDED_CORNERS with 8, and -1
            // throws.
            return roundingRadius == 0 ? none : new ImageTransformation(TransformationType.ROUNDED_CORNERS, roundingRadius);
        } else {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImageTransformation)) {
            return false;
        }
        ImageTransformation o = (ImageTransformation) other;
        return this.type.equals(o.type) && this.roundingRadius == o.roundingRadius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, Integer.valueOf(this.roundingRadius)});
    }

    @Override
    public final String toString() {
        Object[] args = new Object[2];
        args[0] = this.type;
        // Without this sentinel check, circle would print its radius as -2147483648.
        args[1] = this.roundingRadius == Integer.MIN_VALUE ? "NO_VALUE" : Integer.valueOf(this.roundingRadius);
        return String.format("[ImageTransformation, type: %s, value: %s]", args);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the type's int value and then the radius, two ints in total.
        parcel.writeInt(this.type.value);
        parcel.writeInt(this.roundingRadius);
    }
}
