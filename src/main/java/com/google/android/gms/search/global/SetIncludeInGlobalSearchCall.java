/*
 * Serializes the request and response of SetIncludeInGlobalSearchCall into a Parcel. Request
 * carries two strings and a boolean, and Response carries only a Status. In Request, the numeric
 * field ids differ from the order of the constructor arguments. Each writeToParcel writes an
 * object header, a length placeholder, id-tagged fields, and then ParcelWriter.endSizeField with
 * the body's start position. Each class has a static CREATOR from its own creator class.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.SetIncludeInGlobalSearchRequestCreator;
import unnamed.SetIncludeInGlobalSearchResponseCreator;

public final class SetIncludeInGlobalSearchCall {
    public static class Request extends zza {
        public static final Parcelable.Creator<Request> CREATOR;
        private String a;
        private String b;
        private boolean c;

        static {
            CREATOR = new SetIncludeInGlobalSearchRequestCreator();
        }

        public Request() {
            super();
        }

        public Request(final String packageName, final String corpusName, final boolean include) {
            super();
            this.a = packageName;
            this.b = corpusName;
            this.c = include;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // Every field, including the hand-written boolean, must be written between this
            // position and endSizeField.
            final int dataPosition = parcel.dataPosition();
            // The first string is id 1. The boolean then takes id 2 and the second string id 3, so
            // the ids do not match the constructor's argument order.
            ParcelWriter.writeString(parcel, 1, this.a, false);
            // field 2 header, four bytes
            parcel.writeInt(262146);
            // The header 262146 is 4 × 65536 + 2, so the flag c goes out as 1 or 0 under id 2.
            parcel.writeInt(this.c ? 1 : 0);
            // b is written after the boolean, under id 3, even though it is the second constructor
            // argument.
            ParcelWriter.writeString(parcel, 3, this.b, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;

        static {
            CREATOR = new SetIncludeInGlobalSearchResponseCreator();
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
            return this.a;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            // The Status is nested under id 1 and receives the caller's flags n.
            ParcelWriter.writeParcelable(parcel, 1, this.a, n, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
