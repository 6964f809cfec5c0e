// Stand-in for Play services' FavaDiagnosticsEntity: the members this app calls.
package com.google.android.gms.common.server;

import unnamed.ParcelWriter;

public class FavaDiagnosticsEntity extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new unnamed.FavaDiagnosticsEntityCreator();

    public int firstInt;
    public String str;
    public int secondInt;

    public FavaDiagnosticsEntity(int firstInt, String str, int secondInt) {
        this.firstInt = firstInt;
        this.str = str;
        this.secondInt = secondInt;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(firstInt);
        ParcelWriter.writeString(out, 2, str, false);
        out.writeInt(4 << 16 | 3); out.writeInt(secondInt);
        ParcelWriter.endSizeField(out, start);
    }
}
