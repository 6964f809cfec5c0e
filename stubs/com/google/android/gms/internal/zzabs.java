// Stand-in for Play services' zzabs: the members this app calls.
package com.google.android.gms.internal;

import java.util.ArrayList;
import unnamed.ParcelWriter;

public class zzabs extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzabs> CREATOR = new unnamed.ListResponseCreator();

    public int num;
    public ArrayList<com.google.android.gms.internal.zzabs.zza> flags;

    public zzabs(int num, ArrayList<com.google.android.gms.internal.zzabs.zza> flags) {
        this.num = num;
        this.flags = flags;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(num);
        ParcelWriter.writeParcelableList(out, 2, flags, false);
        ParcelWriter.endSizeField(out, start);
    }

    public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.EntryCreator();

        public int num2;
        public String str;
        public int num;

        public zza(int num2, String str, int num) {
            this.num2 = num2;
            this.str = str;
            this.num = num;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(num2);
            ParcelWriter.writeString(out, 2, str, false);
            out.writeInt(4 << 16 | 3); out.writeInt(num);
            ParcelWriter.endSizeField(out, start);
        }
    }
}
