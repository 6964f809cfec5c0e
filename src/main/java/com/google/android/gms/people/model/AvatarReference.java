/*
 * Wraps an avatar's source number and location string with a format version, and rejects a zero
 * source at construction. toString reports only source and location. writeToParcel emits source,
 * location and version as fields 1, 2 and 1000.
 */
package com.google.android.gms.people.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.AvatarReferenceCreator;
import unnamed.ParcelWriter;
import unnamed.ToStringHelpers;

public final class AvatarReference extends zza implements ReflectedParcelable {
    public static final Creator<AvatarReference> CREATOR;
    private String location;
    private int source;
    private int version;

    static {
        CREATOR = new AvatarReferenceCreator();
    }

    /**
     * A source of 0 throws IllegalStateException before any field is set. Any other value,
     * negatives included, is accepted, and location is not checked at all.
     */
    public AvatarReference(int version, int source, String location) {
        boolean z;
        if (source != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.version = version;
            this.source = source;
            this.location = location;
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Fixes the version at 1.
     */
    public AvatarReference(int source, String location) {
        this(1, source, location);
    }

    @Override
    public final String toString() {
        // The version is left out of the string.
        return new ToStringHelpers.ToStringHelper(this).addField("source", this.source).addField("location", this.location).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // object header; its length is filled in by finishObjectHeader
        dest.writeInt(-45243);
        dest.writeInt(0);
        int dataPosition = dest.dataPosition();
        int i = this.source;
        // field 1, 4 bytes
        dest.writeInt(262145);
        dest.writeInt(i);
        ParcelWriter.writeString(dest, 2, this.location, false);
        // The version is written last under 263144, which is 4 << 16 | 1000: field 1000, 4 bytes.
        i = this.version;
        // field 1000, 4 bytes
        dest.writeInt(263144);
        dest.writeInt(i);
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
