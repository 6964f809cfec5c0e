// Stand-in for Play services' PasswordSettings: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps an int and two strings and writes them to a parcel under ids 1 to 3.
 */
public class PasswordSettings extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<PasswordSettings> CREATOR = new unnamed.PasswordSettingsCreator();

    public int intValue;
    public String firstString;
    public String secondString;

    public PasswordSettings(int intValue, String firstString, String secondString) {
        this.intValue = intValue;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(intValue);
        ParcelWriter.writeString(out, 2, firstString, false);
        ParcelWriter.writeString(out, 3, secondString, false);
        ParcelWriter.endSizeField(out, start);
    }
}
