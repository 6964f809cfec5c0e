/*
 * A Parcelable value holding what one download needs: the URI, an authorization header, a MIME
 * type and a file name. The main constructor rejects null for any of these fields. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.google.android.apps.docs.download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DownloadSpecCreator;

public class DownloadSpec implements Parcelable {
    public static final Creator<DownloadSpec> CREATOR;
    public final String authHeader;
    public final String fileName;
    public final String mimeType;
    public final Uri uri;

    static {
        CREATOR = new DownloadSpecCreator();
    }

    public DownloadSpec(Uri uri, String authHeader, String mimeType, String fileName) {
        if (uri == null) {
            throw new NullPointerException();
        }
        this.uri = uri;
        if (authHeader == null) {
            throw new NullPointerException();
        }
        this.authHeader = authHeader;
        if (mimeType == null) {
            throw new NullPointerException();
        }
        this.mimeType = mimeType;
        if (fileName == null) {
            throw new NullPointerException();
        }
        this.fileName = fileName;
    }

    /**
     * The read order must match writeToParcel: URI, header, MIME type, then file name. Reordering
     * one side without the other would mix up the three strings.
     */
    public DownloadSpec(Parcel parcel) {
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.authHeader = parcel.readString();
        this.mimeType = parcel.readString();
        this.fileName = parcel.readString();
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uri, i);
        parcel.writeString(this.authHeader);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.fileName);
    }
}
