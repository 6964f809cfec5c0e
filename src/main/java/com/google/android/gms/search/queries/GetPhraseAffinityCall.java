/*
 * Defines the parcel types for a phrase-affinity call. The request holds an array of corpus names
 * and an array of PhraseAffinityCorpusSpec, and the response holds a status and a
 * PhraseAffinityResponse. Each writeToParcel opens with a fixed int and a zero int and records the
 * position after them. It then writes its fields by id and closes with ParcelWriter.endSizeField
 * on that position.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.appdatasearch.PhraseAffinityResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.PhraseAffinityRequestCreator;
import unnamed.GetPhraseAffinityResponseCreator;

public final class GetPhraseAffinityCall {
    public static class PhraseAffinityRequest
            extends zza {
        public static final Parcelable.Creator<PhraseAffinityRequest> CREATOR =
                new PhraseAffinityRequestCreator();
        private String[] corpusNames;
        private PhraseAffinityCorpusSpec[] corpusSpecs;

        public PhraseAffinityRequest() {
        }

        /**
         * The two arrays are stored as passed, and nothing here compares their lengths.
         */
        public PhraseAffinityRequest(String[] corpusNames, PhraseAffinityCorpusSpec[] corpusSpecs) {
            this.corpusNames = corpusNames;
            this.corpusSpecs = corpusSpecs;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int version = -45243;
            out.writeInt(version);
            out.writeInt(0);
            int base = out.dataPosition();

            ParcelWriter.writeStringArray(out, 1, this.corpusNames);
            // The spec array is written under id 2 with writeParcelableArray, which gets the flags
            // but, unlike writeParcelable, no boolean.
            ParcelWriter.writeParcelableArray(out, 2, this.corpusSpecs, flags);
            ParcelWriter.endSizeField(out, base);
        }
    }

    public static class Response
            extends zza
            implements Result {
        public static final Parcelable.Creator<Response> CREATOR =
                new GetPhraseAffinityResponseCreator();
        private Status status;
        private PhraseAffinityResponse phraseAffinityResponse;

        public Response() {
        }

        public Response(Status status, PhraseAffinityResponse phraseAffinityResponse) {
            this.status = status;
            this.phraseAffinityResponse = phraseAffinityResponse;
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
            // getStatus is final and only returns the status field, so reading it through the
            // getter here gives the same value as the field itself.
            ParcelWriter.writeParcelable(dest, 1, getStatus(), flags, false);
            ParcelWriter.writeParcelable(dest, 2, this.phraseAffinityResponse, flags, false);
            ParcelWriter.endSizeField(dest, base);
        }
    }
}
