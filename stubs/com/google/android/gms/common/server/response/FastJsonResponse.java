// Stand-in for Play services' FastJsonResponse: the members this app calls.
package com.google.android.gms.common.server.response;

import unnamed.ParcelWriter;

public class FastJsonResponse {

    public static class Field extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<Field> CREATOR = new unnamed.FastJsonResponseFieldCreator();

        public int firstInt;
        public int secondInt;
        public boolean firstFlag;
        public int thirdInt;
        public boolean secondFlag;
        public String firstString;
        public int fourthInt;
        public String secondString;
        public com.google.android.gms.internal.zzabq parcelableValue;

        public Field(int firstInt, int secondInt, boolean firstFlag, int thirdInt, boolean secondFlag, String firstString, int fourthInt, String secondString, com.google.android.gms.internal.zzabq parcelableValue) {
            this.firstInt = firstInt;
            this.secondInt = secondInt;
            this.firstFlag = firstFlag;
            this.thirdInt = thirdInt;
            this.secondFlag = secondFlag;
            this.firstString = firstString;
            this.fourthInt = fourthInt;
            this.secondString = secondString;
            this.parcelableValue = parcelableValue;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(firstInt);
            out.writeInt(4 << 16 | 2); out.writeInt(secondInt);
            out.writeInt(4 << 16 | 3); out.writeInt(firstFlag ? 1 : 0);
            out.writeInt(4 << 16 | 4); out.writeInt(thirdInt);
            out.writeInt(4 << 16 | 5); out.writeInt(secondFlag ? 1 : 0);
            ParcelWriter.writeString(out, 6, firstString, false);
            out.writeInt(4 << 16 | 7); out.writeInt(fourthInt);
            ParcelWriter.writeString(out, 8, secondString, false);
            ParcelWriter.writeParcelable(out, 9, parcelableValue, parcelFlags, false);
            ParcelWriter.endSizeField(out, start);
        }
    }
}
