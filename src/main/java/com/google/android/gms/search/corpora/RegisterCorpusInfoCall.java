/*
 * Serializes the request and response of RegisterCorpusInfoCall into a Parcel. The request class
 * carries two strings and a RegisterCorpusInfo, and Response carries only a Status. Each
 * writeToParcel writes a header and a length placeholder, saves the body's start position, writes
 * id-tagged fields, and passes that position to ParcelWriter.endSizeField. A static CREATOR on
 * each class, from its own creator class, rebuilds instances from a Parcel.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.RegisterCorpusInfo;
import com.google.android.gms.common.api.Status;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.RegisterCorpusInfoRequestCreator;
import unnamed.RegisterCorpusInfoResponseCreator;

public final class RegisterCorpusInfoCall {
    /**
     * The nested class is itself named zza, which hides the safeparcel base class of that name
     * inside this file. The base class therefore has to be written out by its full name here and
     * on Response.
     */
    public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final Parcelable.Creator<zza> CREATOR;
        private String a;
        private String b;
        private RegisterCorpusInfo c;

        static {
            CREATOR = new RegisterCorpusInfoRequestCreator();
        }

        public zza() {
            super();
        }

        public zza(final String packageName, final String corpusName, final RegisterCorpusInfo corpusInfo) {
            super();
            this.a = packageName;
            this.b = corpusName;
            this.c = corpusInfo;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // Every field must be written after this position is taken and before endSizeField
            // uses it.
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeString(parcel, 1, this.a, false);
            ParcelWriter.writeString(parcel, 2, this.b, false);
            // The corpus info is nested as a parcelable under id 3, after both strings, and
            // receives the same flags n.
            ParcelWriter.writeParcelable(parcel, 3, this.c, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends com.google.android.gms.common.internal.safeparcel.zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;

        static {
            CREATOR = new RegisterCorpusInfoResponseCreator();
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
            // This is null when the instance was made with the no-argument constructor.
            return this.a;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeParcelable(parcel, 1, this.a, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
