/*
 * Serializes the request and response of SetExperimentIdsCall into a Parcel. Request carries a
 * byte array and a boolean, and Response carries only a Status, returned by getStatus. Each
 * writeToParcel writes an object header and a length placeholder, saves where the body begins,
 * writes id-tagged fields, and closes with ParcelWriter.endSizeField on that position. A static
 * CREATOR on each class, built from its own creator class, rebuilds it from a Parcel.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.SetExperimentIdsRequestCreator;
import unnamed.SetExperimentIdsResponseCreator;

public final class SetExperimentIdsCall {
    public static class Request extends zza {
        public static final Parcelable.Creator<Request> CREATOR;
        private byte[] a;
        private boolean b;

        static {
            CREATOR = new SetExperimentIdsRequestCreator();
        }

        public Request() {
            super();
        }

        public Request(final byte[] experimentIds, final boolean overwrite) {
            super();
            this.a = experimentIds;
            this.b = overwrite;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // The byte array and the hand-written boolean field must both sit between this
            // position and endSizeField.
            final int dataPosition = parcel.dataPosition();
            // The bytes are written as they are under id 1 by ParcelWriter's byte-array helper.
            ParcelWriter.writeByteArray(parcel, 1, this.a, false);
            // field 2 header, four bytes
            parcel.writeInt(262146);
            // The flag travels as 1 or 0. Its header 262146 is 4 × 65536 + 2, which matches four
            // bytes under id 2.
            parcel.writeInt(this.b ? 1 : 0);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;

        static {
            CREATOR = new SetExperimentIdsResponseCreator();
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
            // This is null for an instance made with the no-argument constructor.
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
