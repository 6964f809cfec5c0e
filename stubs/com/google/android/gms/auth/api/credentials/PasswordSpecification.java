// Stand-in for Play services' PasswordSpecification: the members this app calls.
package com.google.android.gms.auth.api.credentials;

import java.util.ArrayList;
import unnamed.ParcelWriter;

public class PasswordSpecification extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<PasswordSpecification> CREATOR = new unnamed.PasswordSpecificationCreator();

    public int i;
    public String string;
    public ArrayList<String> list;
    public ArrayList<Integer> list2;
    public int i2;
    public int i3;

    public PasswordSpecification(int i, String string, ArrayList<String> list, ArrayList<Integer> list2, int i2, int i3) {
        this.i = i;
        this.string = string;
        this.list = list;
        this.list2 = list2;
        this.i2 = i2;
        this.i3 = i3;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, string, false);
        ParcelWriter.writeStringList(out, 2, list, false);
        writeIntegerList(out, 3, list2);
        out.writeInt(4 << 16 | 4); out.writeInt(i2);
        out.writeInt(4 << 16 | 5); out.writeInt(i3);
        out.writeInt(4 << 16 | 1000); out.writeInt(i);
        ParcelWriter.endSizeField(out, start);
    }

    private static void writeIntegerList(android.os.Parcel out, int id, java.util.List<Integer> values) {
        if (values == null) return;
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(values.size());
        for (Integer value : values) out.writeInt(value);
        ParcelWriter.endSizeField(out, start);
    }
}
