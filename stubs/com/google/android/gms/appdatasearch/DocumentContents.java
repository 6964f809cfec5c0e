// Stand-in for Play services' DocumentContents: the members this app calls.
package com.google.android.gms.appdatasearch;

import android.accounts.Account;
import unnamed.ParcelWriter;

public class DocumentContents extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<DocumentContents> CREATOR = new unnamed.DocumentContentsCreator();

    public com.google.android.gms.appdatasearch.DocumentSection[] documentSectionArr;
    public String str;
    public boolean z;
    public Account account;

    public DocumentContents(com.google.android.gms.appdatasearch.DocumentSection[] documentSectionArr, String str, boolean z, Account account) {
        this.documentSectionArr = documentSectionArr;
        this.str = str;
        this.z = z;
        this.account = account;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeParcelableArray(out, 1, documentSectionArr, parcelFlags);
        ParcelWriter.writeString(out, 2, str, false);
        out.writeInt(4 << 16 | 3); out.writeInt(z ? 1 : 0);
        ParcelWriter.writeParcelable(out, 4, account, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
