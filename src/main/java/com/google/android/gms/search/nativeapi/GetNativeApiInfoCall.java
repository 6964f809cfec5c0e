/*
 * Defines the parcel types for a call whose request has no fields and whose response holds a
 * status and a NativeApiInfo. Each writeToParcel writes a fixed int and a zero int and notes the
 * position after them. It then writes its numbered fields and passes that position to
 * ParcelWriter.endSizeField.
 */
package com.google.android.gms.search.nativeapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.NativeApiInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GetNativeApiInfoResponseCreator;
import unnamed.GetNativeApiInfoRequestCreator;

public final class GetNativeApiInfoCall {
    public static class Request
            extends zza {
        public static final Parcelable.Creator<Request> CREATOR =
                new GetNativeApiInfoRequestCreator();

        /**
         * Request has no state, so this constructor is the only way to build one.
         */
        public Request() {
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new GetNativeApiInfoResponseCreator();
        private Status status;
        private NativeApiInfo apiInfo;

        public Response() {
        }

        public Response(Status status, NativeApiInfo apiInfo) {
            this.status = status;
            this.apiInfo = apiInfo;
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
            // The info object goes under id 2, after the status at id 1, which is the same
            // numbering every Response shown here uses.
            ParcelWriter.writeParcelable(dest, 2, this.apiInfo, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
