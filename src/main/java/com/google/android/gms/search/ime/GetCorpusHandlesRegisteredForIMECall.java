/*
 * Defines the request and response parcel types for one call. The request is empty, and the
 * response carries a status and an array of corpus handles. Each writeToParcel writes the same
 * fixed leading int and a zero int, then its numbered fields. It finishes by passing the position
 * after the zero to ParcelWriter.endSizeField, and the request writes no fields between those two
 * points.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetCorpusHandlesRegisteredForIMERequestCreator;
import unnamed.GetCorpusHandlesRegisteredForIMEResponseCreator;

public final class GetCorpusHandlesRegisteredForIMECall {
    public static class Request
            extends zza {
        public static final Parcelable.Creator<Request> CREATOR =
                new GetCorpusHandlesRegisteredForIMERequestCreator();

        /**
         * Even with no fields, the header writes and the endSizeField call still run, so the
         * request gets the same framing as the response, with an empty body.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();

            // nothing to write

            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new GetCorpusHandlesRegisteredForIMEResponseCreator();
        private Status status;
        private String[] corpusHandles;

        public Response() {
        }

        public Response(Status status, String[] corpusHandles) {
            this.status = status;
            this.corpusHandles = corpusHandles;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();

            // Status always takes field id 1 and is read through getStatus, so a Response built
            // with the no-arg constructor passes a null status here.
            ParcelWriter.writeParcelable(out, 1, getStatus(), flags, false);
            ParcelWriter.writeStringArray(out, 2, this.corpusHandles);

            ParcelWriter.endSizeField(out, base);
        }
    }
}
