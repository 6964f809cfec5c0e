// Stand-in for Play services' FieldMappingDictionary: the members this app calls.
package com.google.android.gms.common.server.response;

import java.util.ArrayList;
import unnamed.ParcelWriter;

public class FieldMappingDictionary extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<FieldMappingDictionary> CREATOR = new unnamed.FieldMappingDictionaryCreator();

    public int i;
    public ArrayList<com.google.android.gms.common.server.response.FieldMappingDictionary.Entry> arrayList;
    public String str;

    public FieldMappingDictionary(int i, ArrayList<com.google.android.gms.common.server.response.FieldMappingDictionary.Entry> arrayList, String str) {
        this.i = i;
        this.arrayList = arrayList;
        this.str = str;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.writeParcelableList(out, 2, arrayList, false);
        ParcelWriter.writeString(out, 3, str, false);
        ParcelWriter.endSizeField(out, start);
    }

    public static class Entry extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<Entry> CREATOR = new unnamed.FieldMappingEntryCreator();

        public int i;
        public String str;
        public ArrayList<com.google.android.gms.common.server.response.FieldMappingDictionary.FieldMapPair> arrayList;

        public Entry(int i, String str, ArrayList<com.google.android.gms.common.server.response.FieldMappingDictionary.FieldMapPair> arrayList) {
            this.i = i;
            this.str = str;
            this.arrayList = arrayList;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(i);
            ParcelWriter.writeString(out, 2, str, false);
            ParcelWriter.writeParcelableList(out, 3, arrayList, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class FieldMapPair extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<FieldMapPair> CREATOR = new unnamed.FieldMapPairCreator();

        public int i;
        public String str;
        public com.google.android.gms.common.server.response.FastJsonResponse.Field field;

        public FieldMapPair(int i, String str, com.google.android.gms.common.server.response.FastJsonResponse.Field field) {
            this.i = i;
            this.str = str;
            this.field = field;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(i);
            ParcelWriter.writeString(out, 2, str, false);
            ParcelWriter.writeParcelable(out, 3, field, parcelFlags, false);
            ParcelWriter.endSizeField(out, start);
        }
    }
}
