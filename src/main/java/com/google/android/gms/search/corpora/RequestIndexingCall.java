/*
 * Serializes the request and response of RequestIndexingCall into a Parcel. zzb carries two
 * strings and a long, and Response carries a Status and a boolean, exposing only the Status. Each
 * writeToParcel writes a header and a length placeholder, saves where the body starts, and writes
 * id-tagged fields. Fields the ParcelWriter helpers handle are written through them, while the
 * long and the boolean get a hand-written field header followed by the raw value. The body is then
 * closed with ParcelWriter.endSizeField.
 */
package com.google.android.gms.search.corpora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.RequestIndexingRequestCreator;
import unnamed.RequestIndexingResponseCreator;

public final class RequestIndexingCall {
    public static class zzb extends zza {
        public static final Parcelable.Creator<zzb> CREATOR;
        private String a;
        private String b;
        private long c;

        static {
            CREATOR = new RequestIndexingRequestCreator();
        }

        public zzb() {
            super();
        }

        public zzb(final String packageName, final String corpusName, final long timestamp) {
            super();
            this.a = packageName;
            this.b = corpusName;
            this.c = timestamp;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // The hand-written field below must fall between this position and endSizeField, like
            // the helper-written ones.
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeString(parcel, 1, this.a, false);
            ParcelWriter.writeString(parcel, 2, this.b, false);
            // field 3 header, eight bytes
            parcel.writeInt(524291);
            // As a worked number, 524291 equals 8 × 65536 + 3, which matches the eight-byte size
            // and id 3 stated for the header.
            parcel.writeLong(this.c);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;
        /**
         * No getter exposes this flag, so it only leaves the object through writeToParcel.
         */
        private boolean b;

        static {
            CREATOR = new RequestIndexingResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status, final boolean accepted) {
            super();
            this.a = status;
            this.b = accepted;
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
            // field 2 header, four bytes
            parcel.writeInt(262146);
            // A boolean travels as an int: 1 for true, 0 for false. Its header 262146 is 4 × 65536
            // + 2, which matches four bytes under id 2.
            parcel.writeInt(this.b ? 1 : 0);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
