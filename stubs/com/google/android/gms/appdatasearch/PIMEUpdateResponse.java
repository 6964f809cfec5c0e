// Stand-in for Play services' PIMEUpdateResponse: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class PIMEUpdateResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<PIMEUpdateResponse> CREATOR = new android.os.Parcelable.Creator<PIMEUpdateResponse>() {
        @Override
        public PIMEUpdateResponse createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new PIMEUpdateResponse();
        }

        @Override
        public PIMEUpdateResponse[] newArray(int size) {
            return new PIMEUpdateResponse[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
