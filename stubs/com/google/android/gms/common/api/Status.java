// Stand-in for Play services' Status: the members this app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.Result;
import unnamed.StatusCreator;

/**
 * A status code with an optional message and resolution intent. Codes of 0 and below are
 * successes. Written as field 1 (code), 2 (message), 3 (intent) and 1000 (version).
 */
public final class Status extends zza implements Result {
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();

    public static final Status RESULT_SUCCESS = new Status(0);

    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }

    public Status(int statusCode, String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    public Status(int statusCode) {
        this(statusCode, null);
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Status)) return false;
        Status that = (Status) other;
        return versionCode == that.versionCode && statusCode == that.statusCode
                && java.util.Objects.equals(statusMessage, that.statusMessage)
                && java.util.Objects.equals(pendingIntent, that.pendingIntent);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(versionCode, statusCode, statusMessage, pendingIntent);
    }

    /**
     * This stub's text shows the numeric code and the message, whereas Play services' Status shows
     * the message (or the code's constant name when there is no message) under statusCode and adds
     * the resolution intent.
     */
    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1);
        out.writeInt(statusCode);
        ParcelWriter.writeString(out, 2, statusMessage, false);
        ParcelWriter.writeParcelable(out, 3, pendingIntent, flags, false);
        out.writeInt(4 << 16 | 1000);
        out.writeInt(versionCode);
        ParcelWriter.endSizeField(out, start);
    }
}
