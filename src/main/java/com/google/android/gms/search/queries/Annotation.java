/*
 * Annotation is a parcelable pair of an int type and a byte array, written as a hand-built int
 * field followed by the bytes.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.AnnotationCreator;

public class Annotation
        extends zza {
    public static final Parcelable.Creator<Annotation> CREATOR =
            new AnnotationCreator();
    private int type;
    private byte[] data;

    public Annotation(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int version = -45243;
        out.writeInt(version);
        out.writeInt(0);
        int base = out.dataPosition();
        // field 1: int header (size 4 in the high half, field id 1 in the low half)
        out.writeInt(262145);
        out.writeInt(this.type);
        // The byte array is given field id 5, not 2, so the ids in this layout jump from 1 to 5.
        ParcelWriter.writeByteArray(out, 5, this.data, false);
        ParcelWriter.endSizeField(out, base);
    }
}
