// Stand-in for Play services' WakeLockEvent: the members this app calls.
package com.google.android.gms.common.stats;

import java.util.ArrayList;
import unnamed.ParcelWriter;

public class WakeLockEvent extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<WakeLockEvent> CREATOR = new unnamed.WakeLockEventCreator();

    public int firstInt;
    public long firstLong;
    public int thirdInt;
    public String firstString;
    public int secondInt;
    public ArrayList<String> list;
    public String thirdString;
    public long secondLong;
    public int fourthInt;
    public String secondString;
    public String fourthString;
    public float f;
    public long thirdLong;
    public String fifthString;

    public WakeLockEvent(int firstInt, long firstLong, int thirdInt, String firstString, int secondInt, ArrayList<String> list, String thirdString, long secondLong, int fourthInt, String secondString, String fourthString, float f, long thirdLong, String fifthString) {
        this.firstInt = firstInt;
        this.firstLong = firstLong;
        this.thirdInt = thirdInt;
        this.firstString = firstString;
        this.secondInt = secondInt;
        this.list = list;
        this.thirdString = thirdString;
        this.secondLong = secondLong;
        this.fourthInt = fourthInt;
        this.secondString = secondString;
        this.fourthString = fourthString;
        this.f = f;
        this.thirdLong = thirdLong;
        this.fifthString = fifthString;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(firstInt);
        out.writeInt(8 << 16 | 2); out.writeLong(firstLong);
        ParcelWriter.writeString(out, 4, firstString, false);
        out.writeInt(4 << 16 | 5); out.writeInt(secondInt);
        ParcelWriter.writeStringList(out, 6, list, false);
        out.writeInt(8 << 16 | 8); out.writeLong(secondLong);
        ParcelWriter.writeString(out, 10, secondString, false);
        out.writeInt(4 << 16 | 11); out.writeInt(thirdInt);
        ParcelWriter.writeString(out, 12, thirdString, false);
        ParcelWriter.writeString(out, 13, fourthString, false);
        out.writeInt(4 << 16 | 14); out.writeInt(fourthInt);
        out.writeInt(4 << 16 | 15); out.writeFloat(f);
        out.writeInt(8 << 16 | 16); out.writeLong(thirdLong);
        ParcelWriter.writeString(out, 17, fifthString, false);
        ParcelWriter.endSizeField(out, start);
    }
}
