// Stand-in for Play services' QuerySpecification: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class QuerySpecification extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<QuerySpecification> CREATOR = new android.os.Parcelable.Creator<QuerySpecification>() {
        @Override
        public QuerySpecification createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new QuerySpecification();
        }

        @Override
        public QuerySpecification[] newArray(int size) {
            return new QuerySpecification[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
