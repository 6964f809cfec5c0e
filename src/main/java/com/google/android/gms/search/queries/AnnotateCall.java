/*
 * Defines the parcel types for an annotate call: a request with two strings and an int array, and
 * a response with a status and a list of Annotation objects. Both writeToParcel methods frame
 * their fields the same way: a fixed int and a zero int first, then numbered fields, then
 * ParcelWriter.endSizeField given the position after the zero.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.List;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.AnnotateInputCreator;
import unnamed.AnnotateResponseCreator;

public final class AnnotateCall {
    public static class AnnotationRequest
            extends zza {
        public static final Parcelable.Creator<AnnotationRequest> CREATOR =
                new AnnotateInputCreator();
        private String name;
        private String value;
        private int[] offsets;

        /**
         * This class declares no no-arg constructor, so each instance is built from these three
         * values.
         */
        public AnnotationRequest(String name, String value, int[] offsets) {
            this.name = name;
            this.value = value;
            this.offsets = offsets;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();
            ParcelWriter.writeString(out, 1, this.name, false);
            ParcelWriter.writeString(out, 2, this.value, false);
            // The offsets array is written under id 3 with no boolean argument, unlike the two
            // string writes before it.
            ParcelWriter.writeIntArray(out, 3, this.offsets);
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new AnnotateResponseCreator();
        private Status status;
        private List<Annotation> annotations;

        public Response(Status status, List<Annotation> annotations) {
            this.status = status;
            this.annotations = annotations;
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
            // The annotations list goes under id 2 through writeParcelableList, which, unlike
            // writeParcelable, takes no flags argument.
            ParcelWriter.writeParcelableList(dest, 2, this.annotations, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
