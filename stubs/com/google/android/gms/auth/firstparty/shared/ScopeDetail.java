// Stand-in for Play services' ScopeDetail: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class ScopeDetail extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<ScopeDetail> CREATOR = new android.os.Parcelable.Creator<ScopeDetail>() {
        @Override
        public ScopeDetail createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new ScopeDetail();
        }

        @Override
        public ScopeDetail[] newArray(int size) {
            return new ScopeDetail[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
