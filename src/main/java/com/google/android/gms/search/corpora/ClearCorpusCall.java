/*
 * Serializes the request and response of ClearCorpusCall into a Parcel. zzb holds the two strings
 * given to its constructor, and Response holds a Status that getStatus hands back. Each
 * writeToParcel writes an object header and a length placeholder, records where the field data
 * starts, writes each field under a numeric id, and then passes that start position to
 * ParcelWriter.endSizeField. Each class exposes a static CREATOR, built from its own creator
 * class, for rebuilding instances from a Parcel.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.ClearCorpusRequestCreator;
import unnamed.ClearCorpusResponseCreator;

public final class ClearCorpusCall {
    public static class zzb extends zza {
        public static final Parcelable.Creator<zzb> CREATOR;
        private String a;
        private String b;

        static {
            CREATOR = new ClearCorpusRequestCreator();
        }

        public zzb() {
            super();
        }

        public zzb(final String packageName, final String corpusName) {
            super();
            this.a = packageName;
            this.b = corpusName;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // Field data starts here. endSizeField is given this position below, so every field
            // write must stay between the two.
            final int dataPosition = parcel.dataPosition();
            // The constructor's first argument goes out under id 1 and its second under id 2.
            ParcelWriter.writeString(parcel, 1, this.a, false);
            ParcelWriter.writeString(parcel, 2, this.b, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;

        static {
            CREATOR = new ClearCorpusResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status) {
            super();
            this.a = status;
        }

        @Override
        public final Status getStatus() {
            // This is null when the instance came from the no-argument constructor.
            return this.a;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            // The caller's flags n are passed on, so the nested Status is written with them.
            ParcelWriter.writeParcelable(parcel, 1, this.a, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
