// Stand-in for Play services' zza: the members this app calls.
package com.google.android.gms.plus.service.v2whitelisted.models;

import java.util.Set;
import unnamed.ParcelWriter;

/**
 * Writes only the fields whose ids 1 to 4 are in indicatorSet; an empty set writes just the object
 * header.
 */
public class zza extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.PersonRatingParcelCreator();

    public Set<Integer> indicatorSet;
    public int versionCode;
    public String max;
    public String min;
    public double value;

    public zza(Set<Integer> indicatorSet, int versionCode, String max, String min, double value) {
        this.indicatorSet = indicatorSet;
        this.versionCode = versionCode;
        this.max = max;
        this.min = min;
        this.value = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
        if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, max, false); }
        if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, min, false); }
        if (indicatorSet.contains(4)) { out.writeInt(8 << 16 | 4); out.writeDouble(value); }
        ParcelWriter.endSizeField(out, start);
    }
}
