// Stand-in for Play services' BitmapTeleporter: the members this app calls.
package com.google.android.gms.common.data;

import android.os.ParcelFileDescriptor;
import unnamed.ParcelWriter;

public class BitmapTeleporter extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<BitmapTeleporter> CREATOR = new unnamed.BitmapTeleporterCreator();

    public int versionCode;
    public ParcelFileDescriptor descriptor;
    public int type;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor descriptor, int type) {
        this.versionCode = versionCode;
        this.descriptor = descriptor;
        this.type = type;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelable(out, 2, descriptor, parcelFlags, false);
        out.writeInt(4 << 16 | 3); out.writeInt(type);
        ParcelWriter.endSizeField(out, start);
    }
}
