// Stand-in for Play services' PhraseAffinityResponse: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class PhraseAffinityResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    /** No field of this object is read by the app; it travels as an empty object. */
    public static final android.os.Parcelable.Creator<PhraseAffinityResponse> CREATOR = new android.os.Parcelable.Creator<PhraseAffinityResponse>() {
        @Override
        public PhraseAffinityResponse createFromParcel(android.os.Parcel in) {
            int end = unnamed.ParcelReader.readHeader(in);
            in.setDataPosition(end);
            return new PhraseAffinityResponse();
        }

        @Override
        public PhraseAffinityResponse[] newArray(int size) {
            return new PhraseAffinityResponse[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        ParcelWriter.endSizeField(out, out.dataPosition());
    }
}
