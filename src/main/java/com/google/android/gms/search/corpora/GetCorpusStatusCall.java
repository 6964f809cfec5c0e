/*
 * Serializes the request and response of GetCorpusStatusCall into a Parcel. zzb carries two
 * strings, and Response carries a Status and a CorpusStatus. Only the Status is readable through
 * getStatus. Every writeToParcel writes an object header and a length placeholder, notes where the
 * body begins, writes id-tagged fields, and closes with ParcelWriter.endSizeField on that noted
 * position. Each class has a static CREATOR, taken from its own creator class, for turning a
 * Parcel back into an instance.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.CorpusStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetCorpusStatusRequestCreator;
import unnamed.GetCorpusStatusResponseCreator;

public final class GetCorpusStatusCall {
    public static class zzb extends zza {
        public static final Parcelable.Creator<zzb> CREATOR;
        private String a;
        private String b;

        static {
            CREATOR = new GetCorpusStatusRequestCreator();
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
            // This marks the start of the body. endSizeField is handed it below, so new fields
            // belong between the two calls.
            final int dataPosition = parcel.dataPosition();
            // The strings are written in constructor order under ids 1 and 2.
            ParcelWriter.writeString(parcel, 1, this.a, false);
            ParcelWriter.writeString(parcel, 2, this.b, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;
        /**
         * No getter returns the CorpusStatus, so it only leaves the object through writeToParcel.
         */
        private CorpusStatus b;

        static {
            CREATOR = new GetCorpusStatusResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status, final CorpusStatus corpusStatus) {
            super();
            this.a = status;
            this.b = corpusStatus;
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
            // The CorpusStatus is nested under id 2, after the Status, with the caller's flags
            // passed on.
            ParcelWriter.writeParcelable(parcel, 2, this.b, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
