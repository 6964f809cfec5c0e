package com.google.android.apps.docs.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import unnamed.LocalSpecCreator;

/**
 * The local id of an entry: a random id made on this device when the row is first saved, kept
 * for the entry's life and handed to other apps instead of the row id.
 */
public final class LocalSpec implements Parcelable {
    public static final Parcelable.Creator<LocalSpec> CREATOR = new LocalSpecCreator();
    public final String localId;

    public LocalSpec(String localId) {
        if (localId == null) {
            throw new NullPointerException();
        }
        this.localId = localId;
    }

    /**
     * A new, random local id.
     */
    public static LocalSpec generate() {
        return new LocalSpec(UUID.randomUUID().toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // LocalSpecCreator reads exactly this one string.
        parcel.writeString(localId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof LocalSpec && localId.equals(((LocalSpec) obj).localId));
    }

    @Override
    public int hashCode() {
        return localId.hashCode();
    }

    @Override
    public String toString() {
        return String.format("LocalSpec[%s]", localId);
    }
}
