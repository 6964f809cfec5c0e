// Stand-in for Play services' Scope: the members this app calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.ScopeCreator;

/** An OAuth scope, named by its URI string. Written as field 1 (version) and 2 (URI). */
public final class Scope extends zza implements ReflectedParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    /**
     * This stub does not check the URI, while the library's Scope constructor throws
     * IllegalArgumentException for a null or empty one.
     */
    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri));
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1);
        out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, scopeUri, false);
        ParcelWriter.endSizeField(out, start);
    }
}
