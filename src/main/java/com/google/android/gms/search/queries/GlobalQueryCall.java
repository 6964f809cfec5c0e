/*
 * Defines the parcel types for a global query. The request holds query text, two ints and a
 * GlobalSearchQuerySpecification, and the response holds a status and SearchResults. Each
 * writeToParcel writes a fixed int and a zero int, records the position after them, writes
 * numbered fields and then gives that position to ParcelWriter.endSizeField. The two int fields
 * are written directly with hand-made headers instead of through ParcelWriter.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.GlobalQueryRequestCreator;
import unnamed.GlobalQueryResponseCreator;

public final class GlobalQueryCall {
    public static class GlobalQueryRequest
            extends zza {
        public static final Parcelable.Creator<GlobalQueryRequest> CREATOR =
                new GlobalQueryRequestCreator();
        private String queryText;
        private int pageStart;
        private int pageSize;
        private GlobalSearchQuerySpecification querySpec;

        public GlobalQueryRequest() {
        }

        /**
         * Values are stored as given with no range check, so negative page values reach the parcel
         * unchanged.
         */
        public GlobalQueryRequest(String queryText, int pageStart, int pageSize, GlobalSearchQuerySpecification querySpec) {
            this.queryText = queryText;
            this.pageStart = pageStart;
            this.pageSize = pageSize;
            this.querySpec = querySpec;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();

            ParcelWriter.writeString(out, 1, this.queryText, false);
            // int field headers: size 4 in the high half, field id in the low half
            out.writeInt(262146);
            out.writeInt(this.pageStart);
            // 262147 is 4 shifted into the high half (262144) plus 3, so pageSize is field 3;
            // likewise the 262146 above is 262144 plus 2, which makes pageStart field 2.
            out.writeInt(262147);
            out.writeInt(this.pageSize);
            // The specification takes id 4, the next number after the two hand-written int fields.
            ParcelWriter.writeParcelable(out, 4, this.querySpec, flags, false);

            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new GlobalQueryResponseCreator();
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
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.searchResults, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
