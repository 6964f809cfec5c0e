/*
 * Defines the parcel types for a get-documents call. The request holds a query string, a source
 * string, an array of corpus names and a QuerySpecification, and the response holds a status and
 * DocumentResults. Both writeToParcel methods write a fixed int and a zero int and keep the
 * position after them as base. They then write their numbered fields in id order and end by
 * handing base to ParcelWriter.endSizeField.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentResults;
import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.DocumentsRequestCreator;
import unnamed.DocumentsResponseCreator;

public final class GetDocumentsCall {
    public static class DocumentsRequest
            extends zza {
        public static final Parcelable.Creator<DocumentsRequest> CREATOR =
                new DocumentsRequestCreator();
        private String queryText;
        private String source;
        private String[] corpusNames;
        private QuerySpecification querySpec;

        public DocumentsRequest() {
        }

        /**
         * Stores the arguments as given with nothing checked or copied, so later changes to the
         * passed array show up when the request is written.
         */
        public DocumentsRequest(String queryText, String source, String[] corpusNames, QuerySpecification querySpec) {
            this.queryText = queryText;
            this.source = source;
            this.corpusNames = corpusNames;
            this.querySpec = querySpec;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();
            // Ids 1 to 4 follow the constructor's argument order: query text, source, corpus
            // names, then the query specification.
            ParcelWriter.writeString(out, 1, this.queryText, false);
            ParcelWriter.writeString(out, 2, this.source, false);
            ParcelWriter.writeStringArray(out, 3, this.corpusNames);
            ParcelWriter.writeParcelable(out, 4, this.querySpec, flags, false);
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new DocumentsResponseCreator();
        private Status status;
        private DocumentResults documentResults;

        public Response() {
        }

        public Response(Status status, DocumentResults documentResults) {
            this.status = status;
            this.documentResults = documentResults;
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
            // A Response made with the no-arg constructor has both fields null when this runs.
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.documentResults, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
