// Stand-in for Play services' zzah: the members this app calls.
package com.google.android.gms.common.internal;

import unnamed.ParcelWriter;

public class zzah extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzah> CREATOR = new unnamed.ScopeRequestCreator();

    public int i2;
    public int i3;
    public int i;
    public com.google.android.gms.common.api.Scope[] scopeArr;

    public zzah(int i2, int i3, int i, com.google.android.gms.common.api.Scope[] scopeArr) {
        this.i2 = i2;
        this.i3 = i3;
        this.i = i;
        this.scopeArr = scopeArr;
    }

    /** A sign-in button's config: version 1, the button size and color scheme, no scopes. */
    public zzah(int buttonSize, int colorScheme) {
        this(1, buttonSize, colorScheme, null);
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i2);
        out.writeInt(4 << 16 | 2); out.writeInt(i3);
        out.writeInt(4 << 16 | 3); out.writeInt(i);
        ParcelWriter.writeParcelableArray(out, 4, scopeArr, parcelFlags);
        ParcelWriter.endSizeField(out, start);
    }
}
