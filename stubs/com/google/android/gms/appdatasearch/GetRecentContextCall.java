// Stand-in for Play services' GetRecentContextCall: the members this app calls.
package com.google.android.gms.appdatasearch;

import android.accounts.Account;
import java.util.ArrayList;
import unnamed.ParcelWriter;

public class GetRecentContextCall {

    public static class Request extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<Request> CREATOR = new unnamed.GetRecentContextRequestCreator();

        public Account account;
        public boolean z3;
        public boolean z2;
        public boolean z;
        public String str;

        public Request(Account account, boolean z3, boolean z2, boolean z, String str) {
            this.account = account;
            this.z3 = z3;
            this.z2 = z2;
            this.z = z;
            this.str = str;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            ParcelWriter.writeParcelable(out, 1, account, parcelFlags, false);
            out.writeInt(4 << 16 | 2); out.writeInt(z3 ? 1 : 0);
            out.writeInt(4 << 16 | 3); out.writeInt(z2 ? 1 : 0);
            out.writeInt(4 << 16 | 4); out.writeInt(z ? 1 : 0);
            ParcelWriter.writeString(out, 5, str, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class Response extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<Response> CREATOR = new unnamed.GetRecentContextResponseCreator();

        public com.google.android.gms.common.api.Status status;
        public ArrayList<com.google.android.gms.appdatasearch.UsageInfo> arrayList;
        public String[] strArr;

        public Response(com.google.android.gms.common.api.Status status, ArrayList<com.google.android.gms.appdatasearch.UsageInfo> arrayList, String[] strArr) {
            this.status = status;
            this.arrayList = arrayList;
            this.strArr = strArr;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            ParcelWriter.writeParcelable(out, 1, status, parcelFlags, false);
            ParcelWriter.writeParcelableList(out, 2, arrayList, false);
            ParcelWriter.writeStringArray(out, 3, strArr);
            ParcelWriter.endSizeField(out, start);
        }
    }
}
