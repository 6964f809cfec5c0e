/*
 * Defines the parcel types for a query call. The request holds query text, a source, corpus names,
 * a start index, a result limit and a QuerySpecification, and the response holds a status and
 * SearchResults. Each writeToParcel writes a fixed int and a zero int and records the position
 * after them. It then writes fields under ids that follow the constructor's argument order, and
 * passes that position to ParcelWriter.endSizeField at the end.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.QueryRequestCreator;
import unnamed.QueryResponseCreator;

public final class QueryCall {
    public static class QueryRequest
            extends zza {
        public static final Parcelable.Creator<QueryRequest> CREATOR =
                new QueryRequestCreator();
        private String queryText;
        private String source;
        private String[] corpusNames;
        private int startIndex;
        private int maxResults;
        private QuerySpecification querySpec;

        public QueryRequest() {
        }

        /**
         * Fields are stored without checks, so a negative startIndex or maxResults is written
         * unchanged.
         */
        public QueryRequest(String queryText, String source, String[] corpusNames, int startIndex, int maxResults, QuerySpecification querySpec) {
            this.queryText = queryText;
            this.source = source;
            this.corpusNames = corpusNames;
            this.startIndex = startIndex;
            this.maxResults = maxResults;
            this.querySpec = querySpec;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();

            ParcelWriter.writeString(out, 1, this.queryText, false);
            ParcelWriter.writeString(out, 2, this.source, false);
            ParcelWriter.writeStringArray(out, 3, this.corpusNames);
            // int field headers: size 4 in the high half, field id in the low half
            out.writeInt(262148);
            out.writeInt(this.startIndex);
            // 262149 is 262144 (size 4 shifted into the high half) plus 5, so maxResults is field
            // 5; the 262148 above is 262144 plus 4, for startIndex.
            out.writeInt(262149);
            out.writeInt(this.maxResults);
            // The spec takes id 6, one past the last hand-built header, keeping the ids in
            // sequence from 1.
            ParcelWriter.writeParcelable(out, 6, this.querySpec, flags, false);

            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new QueryResponseCreator();
        private Status status;
        private SearchResults searchResults;

        public Response() {
        }

        public Response(Status status, SearchResults searchResults) {
            this.status = status;
            this.searchResults = searchResults;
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
            // A Response built with the no-arg constructor writes with both fields null.
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.searchResults, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
