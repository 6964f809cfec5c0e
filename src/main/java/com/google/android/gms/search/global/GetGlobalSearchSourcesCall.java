/*
 * Serializes the request and response of GetGlobalSearchSourcesCall, and two types nested inside
 * the response, into a Parcel. Request carries one boolean. Response carries a Status and an array
 * of GlobalSearchSource. Each source carries strings, ints, a flag and an array of CorpusInfo, and
 * each CorpusInfo holds a name, a Feature array, a flag and a Bundle. writeToParcel walks this
 * tree top-down: every object writes an object header and a length placeholder, then its id-tagged
 * fields, and closes with ParcelWriter.endSizeField. The flags n are passed down to each nested
 * level. Each class exposes a static CREATOR from its own creator class.
 */
package com.google.android.gms.search.global;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.Result;
import unnamed.ParcelWriter;
import unnamed.CorpusInfoCreator;
import unnamed.GlobalSearchSourceCreator;
import unnamed.GlobalSearchRequestCreator;
import unnamed.GlobalSearchResponseCreator;

public final class GetGlobalSearchSourcesCall {
    public static class Request extends zza {
        public static final Parcelable.Creator<Request> CREATOR;
        private boolean a;

        static {
            CREATOR = new GlobalSearchRequestCreator();
        }

        public Request() {
            super();
        }

        public Request(final boolean enabled) {
            super();
            this.a = enabled;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            // The hand-written boolean field below must be written after this position is taken
            // and before endSizeField.
            final int dataPosition = parcel.dataPosition();
            // field 1 header, four bytes
            parcel.writeInt(262145);
            // The flag is sent as 1 or 0. Its header 262145 is 4 × 65536 + 1, which matches four
            // bytes under id 1.
            parcel.writeInt(this.a ? 1 : 0);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class Response extends zza implements Result {
        public static final Parcelable.Creator<Response> CREATOR;
        private Status a;
        private GlobalSearchSource[] b;

        static {
            CREATOR = new GlobalSearchResponseCreator();
        }

        public Response() {
            super();
        }

        public Response(final Status status, final GlobalSearchSource[] sources) {
            super();
            this.a = status;
            this.b = sources;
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
            // Each source in the array writes itself with the same flags n, so nested CorpusInfo
            // and Feature objects get them too.
            ParcelWriter.writeParcelableArray(parcel, 2, this.b, n);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class GlobalSearchSource extends zza {
        public static final Parcelable.Creator<GlobalSearchSource> CREATOR;
        private String a;
        private String b;
        private int c;
        private int d;
        private int e;
        private String f;
        private String g;
        private String h;
        /**
         * Each element serializes itself as a nested object, which in turn nests its Feature
         * array.
         */
        private CorpusInfo[] i;
        private boolean j;

        static {
            CREATOR = new GlobalSearchSourceCreator();
        }

        public GlobalSearchSource() {
            super();
        }

        public GlobalSearchSource(final String name, final String packageName, final int type, final int weight, final int iconResId, final String displayName, final String settingsActivity, final String settingsAction, final CorpusInfo[] corpusInfos, final boolean enabled) {
            super();
            this.a = name;
            this.b = packageName;
            this.c = type;
            this.d = weight;
            this.e = iconResId;
            this.f = displayName;
            this.g = settingsActivity;
            this.h = settingsAction;
            this.i = corpusInfos;
            this.j = enabled;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            // Field ids do not follow the declaration order of the fields. a is id 1, but b is
            // written last as id 10, so any reordering here must keep each value's id unchanged.
            ParcelWriter.writeString(parcel, 1, this.a, false);
            // fields 2 to 4, four bytes each
            parcel.writeInt(262146);
            // The headers 262146, 262147 and 262148 are 4 × 65536 plus 2, 3 and 4, giving one
            // four-byte slot each to c, d and e.
            parcel.writeInt(this.c);
            parcel.writeInt(262147);
            parcel.writeInt(this.d);
            parcel.writeInt(262148);
            parcel.writeInt(this.e);
            ParcelWriter.writeString(parcel, 5, this.f, false);
            ParcelWriter.writeString(parcel, 6, this.g, false);
            ParcelWriter.writeString(parcel, 7, this.h, false);
            // The CorpusInfo array is nested under id 8, and every element receives the flags n.
            ParcelWriter.writeParcelableArray(parcel, 8, this.i, n);
            // field 9 header, four bytes
            parcel.writeInt(262153);
            // The header 262153 is 4 × 65536 + 9, so the flag j takes id 9 as a 1 or 0 int.
            parcel.writeInt(this.j ? 1 : 0);
            // b goes out under the highest id, even though it is the second field and the second
            // constructor argument.
            ParcelWriter.writeString(parcel, 10, this.b, false);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }

    public static class CorpusInfo extends zza {
        public static final Parcelable.Creator<CorpusInfo> CREATOR;
        private String a;
        private Feature[] b;
        private boolean c;
        private Bundle d;

        static {
            CREATOR = new CorpusInfoCreator();
        }

        public CorpusInfo() {
            super();
        }

        public CorpusInfo(final String name, final Feature[] features, final boolean enabled, final Bundle extras) {
            super();
            this.a = name;
            this.b = features;
            this.c = enabled;
            this.d = extras;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // object header and a length placeholder
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            final int dataPosition = parcel.dataPosition();
            ParcelWriter.writeString(parcel, 1, this.a, false);
            // Each Feature in the array writes itself as a nested object under id 2, with the
            // caller's flags.
            ParcelWriter.writeParcelableArray(parcel, 2, this.b, n);
            // field 3 header, four bytes
            parcel.writeInt(262147);
            // The header 262147 is 4 × 65536 + 3, so the flag c is sent as 1 or 0 under id 3.
            parcel.writeInt(this.c ? 1 : 0);
            // The Bundle is written under id 4, after the flag, through ParcelWriter's Bundle
            // helper.
            ParcelWriter.writeBundle(parcel, 4, this.d);
            ParcelWriter.endSizeField(parcel, dataPosition);
        }
    }
}
