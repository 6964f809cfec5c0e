// Stand-in for Play services' WebImage: the members this app calls.
package com.google.android.gms.common.images;

import android.net.Uri;
import unnamed.ParcelWriter;

public class WebImage extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<WebImage> CREATOR = new unnamed.WebImageCreator();

    public int versionCode;
    public Uri url;
    public int width;
    public int height;

    public WebImage(int versionCode, Uri url, int width, int height) {
        this.versionCode = versionCode;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelable(out, 2, url, parcelFlags, false);
        out.writeInt(4 << 16 | 3); out.writeInt(width);
        out.writeInt(4 << 16 | 4); out.writeInt(height);
        ParcelWriter.endSizeField(out, start);
    }
}
