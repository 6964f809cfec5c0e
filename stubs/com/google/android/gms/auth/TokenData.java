// Stand-in for Play services' TokenData: the members this app calls.
package com.google.android.gms.auth;

import unnamed.ParcelWriter;

public class TokenData extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<TokenData> CREATOR = new android.os.Parcelable.Creator<TokenData>() {
        @Override
        public TokenData createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new TokenData();
        }

        @Override
        public TokenData[] newArray(int size) {
            return new TokenData[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
