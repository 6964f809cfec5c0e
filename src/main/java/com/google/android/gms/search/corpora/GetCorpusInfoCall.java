/*
 * Serializes the request and response of GetCorpusInfoCall into a Parcel. zzb carries two strings,
 * and Response carries a Status plus a RegisterCorpusInfo. getStatus exposes only the Status. Both
 * writeToParcel methods follow one pattern: an object header, a length placeholder, fields tagged
 * by numeric id, and then ParcelWriter.endSizeField with the position where the fields began. A
 * static CREATOR on each class, built from its own creator class, gives the way back from a
 * Parcel.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.RegisterCorpusInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetCorpusInfoRequestCreator;
import unnamed.GetCorpusInfoResponseCreator;

public final class GetCorpusInfoCall {
    public static class zzb extends zza {
        public static final Parcelable.Creator<zzb> CREATOR;
        private String a;
        private String b;

        static {
            CREATOR = new GetCorpusInfoRequestCreator();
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
            // endSizeField receives this position, so only the fields written after it and before
            // that call form the object's body.
            final int dataPosition = parcel.dataPosition();
            // Ids 1 and 2 follow the constructor's argument order: packageName first, corpusName
            // second.
            ParcelWriter.writeString(parcel, 1, this.a, false);
            ParcelWriter.writeString(parcel, 2, this.b, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;
        /**
         * No getter returns this value, so writeToParcel is the only place it leaves the object.
         */
        private RegisterCorpusInfo b;

        static {
            CREATOR = new GetCorpusInfoResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status, final RegisterCorpusInfo corpusInfo) {
            super();
            this.a = status;
            this.b = corpusInfo;
        }

        @Override
        public final Status getStatus() {
            return this.a;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeParcelable(parcel, 1, this.a, n, false);
            // The corpus info goes out as a nested parcelable under id 2, after the Status, with
            // the same flags n.
            ParcelWriter.writeParcelable(parcel, 2, this.b, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
