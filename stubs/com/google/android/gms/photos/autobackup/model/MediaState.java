// Stand-in for Play services' MediaState: the members this app calls.
package com.google.android.gms.photos.autobackup.model;

import unnamed.ParcelWriter;

/**
 * Writes version code and three arrays as fields 1 to 4; a null long array writes nothing, so
 * field 4 is absent.
 */
public class MediaState extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<MediaState> CREATOR = new unnamed.MediaStateCreator();

    public int versionCode;
    public String[] strings2;
    public int[] ints3;
    public long[] longs4;

    public MediaState(int versionCode, String[] strings2, int[] ints3, long[] longs4) {
        this.versionCode = versionCode;
        this.strings2 = strings2;
        this.ints3 = ints3;
        this.longs4 = longs4;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeStringArray(out, 2, strings2);
        ParcelWriter.writeIntArray(out, 3, ints3);
        writeLongArray(out, 4, longs4);
        ParcelWriter.endSizeField(out, start);
    }

    private static void writeLongArray(android.os.Parcel out, int id, long[] values) {
        if (values == null) return;
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeLongArray(values);
        ParcelWriter.endSizeField(out, start);
    }
}
