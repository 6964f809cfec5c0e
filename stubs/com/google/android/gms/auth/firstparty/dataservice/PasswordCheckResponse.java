// Stand-in for Play services' PasswordCheckResponse: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps an int and three strings from the constructor and writes them to a parcel under ids 1 to
 * 4.
 */
public class PasswordCheckResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<PasswordCheckResponse> CREATOR = new unnamed.PasswordCheckResponseCreator();

    public int intValue;
    public String firstString;
    public String secondString;
    public String thirdString;

    public PasswordCheckResponse(int intValue, String firstString, String secondString, String thirdString) {
        this.intValue = intValue;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(intValue);
        ParcelWriter.writeString(out, 2, firstString, false);
        ParcelWriter.writeString(out, 3, secondString, false);
        ParcelWriter.writeString(out, 4, thirdString, false);
        ParcelWriter.endSizeField(out, start);
    }
}
