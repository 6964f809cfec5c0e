/*
 * Defines the parcel types for a suggest call. The request holds query text, a source, corpus
 * names, a result limit and a SuggestSpecification, and the response holds a status and
 * SuggestionResults. Each writeToParcel writes a fixed int and a zero int and notes the position
 * after them. It then writes numbered fields and finishes by giving that position to
 * ParcelWriter.endSizeField.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SuggestSpecification;
import com.google.android.gms.appdatasearch.SuggestionResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.QuerySuggestRequestCreator;
import unnamed.QuerySuggestResponseCreator;

public final class QuerySuggestCall {
    public static class QuerySuggestRequest
            extends zza {
        public static final Parcelable.Creator<QuerySuggestRequest> CREATOR =
                new QuerySuggestRequestCreator();
        private String queryText;
        private String source;
        private String[] corpusNames;
        private int maxResults;
        private SuggestSpecification suggestSpec;

        public QuerySuggestRequest() {
        }

        /**
         * Arguments are stored as given, and the corpus array is shared with the caller, not
         * copied.
         */
        public QuerySuggestRequest(String queryText, String source, String[] corpusNames, int maxResults, SuggestSpecification suggestSpec) {
            this.queryText = queryText;
            this.source = source;
            this.corpusNames = corpusNames;
            this.maxResults = maxResults;
            this.suggestSpec = suggestSpec;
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
            // field 4: int header (size 4 in the high half, field id 4 in the low half)
            out.writeInt(262148);
            // 262148 is 262144 plus 4, the same header value QueryCall writes for its startIndex,
            // because only the size and the field id go into it, not what the field means.
            out.writeInt(this.maxResults);
            // The suggestion spec is field 5, right after the hand-written int field 4; this
            // request has no start index, so its ids stop at 5.
            ParcelWriter.writeParcelable(out, 5, this.suggestSpec, flags, false);
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new QuerySuggestResponseCreator();
        private Status status;
        private SuggestionResults suggestionResults;

        public Response() {
        }

        public Response(Status status, SuggestionResults suggestionResults) {
            this.status = status;
            this.suggestionResults = suggestionResults;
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
            // Status is at id 1 and the suggestion results at id 2, as in the other Response types
            // shown.
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.suggestionResults, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
