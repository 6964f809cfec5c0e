/*
 * Serializes the request and response of GetPendingExperimentIdsCall into a Parcel. Request has no
 * fields and writes only an object header and an empty body. Response carries a Status and an int
 * array, and only the Status is exposed, through getStatus. Each writeToParcel writes a header, a
 * length placeholder, any id-tagged fields, and then ParcelWriter.endSizeField. Each class
 * provides a static CREATOR from its own creator class.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetPendingExperimentIdsRequestCreator;
import unnamed.GetPendingExperimentIdsResponseCreator;

public final class GetPendingExperimentIdsCall {
    public static class Request extends zza {
        public static final Parcelable.Creator<Request> CREATOR;

        static {
            CREATOR = new GetPendingExperimentIdsRequestCreator();
        }

        public Request() {
            super();
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // The position is taken immediately after the placeholder with nothing written in
            // between, so endSizeField closes an empty body.
            ParcelWriter.endSizeField(parcel, parcel.dataPosition());
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;
        private int[] b;

        static {
            CREATOR = new GetPendingExperimentIdsResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status, final int[] experimentIds) {
            super();
            this.a = status;
            this.b = experimentIds;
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
            // Both fields must be written after this position is read and before endSizeField
            // receives it.
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeParcelable(parcel, 1, this.a, n, false);
            // The int array is tagged with id 2, and the flags n are not passed to it.
            ParcelWriter.writeIntArray(parcel, 2, this.b);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
