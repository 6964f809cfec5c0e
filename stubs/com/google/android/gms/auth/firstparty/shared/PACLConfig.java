// Stand-in for Play services' PACLConfig: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class PACLConfig extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<PACLConfig> CREATOR = new android.os.Parcelable.Creator<PACLConfig>() {
        @Override
        public PACLConfig createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new PACLConfig();
        }

        @Override
        public PACLConfig[] newArray(int size) {
            return new PACLConfig[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
