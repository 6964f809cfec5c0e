// Stand-in for Play services' AuthzenBeginTxData: the members this app calls.
package com.google.android.gms.auth;

import unnamed.ParcelWriter;

public class AuthzenBeginTxData extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<AuthzenBeginTxData> CREATOR = new android.os.Parcelable.Creator<AuthzenBeginTxData>() {
        @Override
        public AuthzenBeginTxData createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new AuthzenBeginTxData();
        }

        @Override
        public AuthzenBeginTxData[] newArray(int size) {
            return new AuthzenBeginTxData[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
