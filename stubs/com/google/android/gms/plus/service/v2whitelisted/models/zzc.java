// Stand-in for Play services' zzc: the members this app calls.
package com.google.android.gms.plus.service.v2whitelisted.models;

import java.util.ArrayList;
import java.util.Set;
import unnamed.ParcelWriter;

/**
 * Writes version code, a list of entry objects and a list of strings as fields 1 to 3, each only
 * when its id is in indicatorSet; every nested class below writes its own fields by the same rule,
 * one level down.
 */
public class zzc extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzc> CREATOR = new unnamed.PersonListParcelCreator();

    public Set<Integer> indicatorSet;
    public int versionCode;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza> listItemEntry;
    public ArrayList<String> listItem;

    public zzc(Set<Integer> indicatorSet, int versionCode, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza> listItemEntry, ArrayList<String> listItem) {
        this.indicatorSet = indicatorSet;
        this.versionCode = versionCode;
        this.listItemEntry = listItemEntry;
        this.listItem = listItem;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
        if (indicatorSet.contains(2)) { ParcelWriter.writeParcelableList(out, 2, listItemEntry, false); }
        if (indicatorSet.contains(3)) { ParcelWriter.writeStringList(out, 3, listItem, false); }
        ParcelWriter.endSizeField(out, start);
    }

    /**
     * An entry: its key and one nested pair object, written as fields 2 and 3 when those ids are
     * set.
     */
    public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.PersonListEntryParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public String key;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2 listItemType;

        public zza(Set<Integer> indicatorSet, int versionCode, String key, com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2 listItemType) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.key = key;
            this.listItemType = listItemType;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, key, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeParcelable(out, 3, listItemType, parcelFlags, false); }
            ParcelWriter.endSizeField(out, start);
        }

        /**
         * Two flags and two nested objects as fields 2 to 5; writing it goes on into any and all
         * with the same parcelFlags.
         */
        public static class zza_2 extends com.google.android.gms.common.internal.safeparcel.zza {
            public static final android.os.Parcelable.Creator<zza_2> CREATOR = new unnamed.PersonNestedPairParcelCreator();

            public Set<Integer> indicatorSet;
            public int versionCode;
            public boolean anySet;
            public boolean allSet;
            public com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zza_3 any;
            public com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zzb all;

            public zza_2(Set<Integer> indicatorSet, int versionCode, boolean anySet, boolean allSet, com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zza_3 any, com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zzb all) {
                this.indicatorSet = indicatorSet;
                this.versionCode = versionCode;
                this.anySet = anySet;
                this.allSet = allSet;
                this.any = any;
                this.all = all;
            }

            @Override
            public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                out.writeInt(0xFFFF0000 | 20293);
                out.writeInt(0);
                int start = out.dataPosition();
                if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
                if (indicatorSet.contains(2)) { out.writeInt(4 << 16 | 2); out.writeInt(anySet ? 1 : 0); }
                if (indicatorSet.contains(3)) { out.writeInt(4 << 16 | 3); out.writeInt(allSet ? 1 : 0); }
                if (indicatorSet.contains(4)) { ParcelWriter.writeParcelable(out, 4, any, parcelFlags, false); }
                if (indicatorSet.contains(5)) { ParcelWriter.writeParcelable(out, 5, all, parcelFlags, false); }
                ParcelWriter.endSizeField(out, start);
            }

            /**
             * Holds one further nested object, written as field 2 when that id is set.
             */
            public static class zza_3 extends com.google.android.gms.common.internal.safeparcel.zza {
                public static final android.os.Parcelable.Creator<zza_3> CREATOR = new unnamed.PersonNestedTripleParcelCreator();

                public Set<Integer> indicatorSet;
                public int versionCode;
                public com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zza_3.zza_4 min;

                public zza_3(Set<Integer> indicatorSet, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzc.zza.zza_2.zza_3.zza_4 min) {
                    this.indicatorSet = indicatorSet;
                    this.versionCode = versionCode;
                    this.min = min;
                }

                @Override
                public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                    out.writeInt(0xFFFF0000 | 20293);
                    out.writeInt(0);
                    int start = out.dataPosition();
                    if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
                    if (indicatorSet.contains(2)) { ParcelWriter.writeParcelable(out, 2, min, parcelFlags, false); }
                    ParcelWriter.endSizeField(out, start);
                }

                /**
                 * The innermost level: two strings, written as fields 2 and 3 when those ids are
                 * set.
                 */
                public static class zza_4 extends com.google.android.gms.common.internal.safeparcel.zza {
                    public static final android.os.Parcelable.Creator<zza_4> CREATOR = new unnamed.PersonNestedQuadParcelCreator();

                    public Set<Integer> indicatorSet;
                    public int versionCode;
                    public String one;
                    public String two;

                    public zza_4(Set<Integer> indicatorSet, int versionCode, String one, String two) {
                        this.indicatorSet = indicatorSet;
                        this.versionCode = versionCode;
                        this.one = one;
                        this.two = two;
                    }

                    @Override
                    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                        out.writeInt(0xFFFF0000 | 20293);
                        out.writeInt(0);
                        int start = out.dataPosition();
                        if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
                        if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, one, false); }
                        if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, two, false); }
                        ParcelWriter.endSizeField(out, start);
                    }
                }
            }

            /**
             * One string, written as field 2 when that id is set.
             */
            public static class zzb extends com.google.android.gms.common.internal.safeparcel.zza {
                public static final android.os.Parcelable.Creator<zzb> CREATOR = new unnamed.PersonNestedBlobParcelCreator();

                public Set<Integer> indicatorSet;
                public int versionCode;
                public String list;

                public zzb(Set<Integer> indicatorSet, int versionCode, String list) {
                    this.indicatorSet = indicatorSet;
                    this.versionCode = versionCode;
                    this.list = list;
                }

                @Override
                public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                    out.writeInt(0xFFFF0000 | 20293);
                    out.writeInt(0);
                    int start = out.dataPosition();
                    if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
                    if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, list, false); }
                    ParcelWriter.endSizeField(out, start);
                }
            }
        }
    }
}
