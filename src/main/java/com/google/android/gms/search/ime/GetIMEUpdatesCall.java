/*
 * Defines the parcel types for a call whose request carries an int and a byte array, and whose
 * response carries a status plus a PIMEUpdateResponse. Both writeToParcel methods open with the
 * same fixed int and a zero int and record the position after them as base. They then write
 * numbered fields and hand base to ParcelWriter.endSizeField last, so every field write must stay
 * between those two steps.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PIMEUpdateResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetIMEUpdatesRequestCreator;
import unnamed.GetIMEUpdatesResponseCreator;

public final class GetIMEUpdatesCall {
    public static class Request
            extends zza {
        public static final Parcelable.Creator<Request> CREATOR =
                new GetIMEUpdatesRequestCreator();
        private int version;
        private byte[] payload;

        public Request() {
        }

        public Request(int version, byte[] payload) {
            this.version = version;
            this.payload = payload;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // This local named version shadows the field of the same name. The field is written
            // below only through this.version, so dropping the this. prefix would write the header
            // constant instead.
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();
            // field 1: int header (size 4 in the high half, field id 1 in the low half)
            out.writeInt(262145);
            out.writeInt(this.version);
            // The payload follows as field id 2. The int above was written by hand with id 1 in
            // its header, so the two ids must not collide.
            ParcelWriter.writeByteArray(out, 2, this.payload, false);
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new GetIMEUpdatesResponseCreator();
        private Status status;
        private PIMEUpdateResponse updates;

        public Response() {
        }

        public Response(Status status, PIMEUpdateResponse updates) {
            this.status = status;
            this.updates = updates;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int version = -45243;
            dest.writeInt(version);
            dest.writeInt(0);
            int base = dest.dataPosition();
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.updates, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
