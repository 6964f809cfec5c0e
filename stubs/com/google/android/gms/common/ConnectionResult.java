// Stand-in for Play services' ConnectionResult: the members this app calls.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * The outcome of connecting to the services host: an error code (0 is success), an optional
 * resolution intent and message. Written as field 1 (version), 2 (code), 3 (intent), 4 (message).
 */
public final class ConnectionResult extends zza {
    public static final int SUCCESS = 0;

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            int end = ParcelReader.readHeader(in);
            int versionCode = 0;
            int errorCode = 0;
            PendingIntent resolution = null;
            String message = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        ParcelReader.validateSize(in, header, 4);
                        versionCode = in.readInt();
                        break;
                    case 2:
                        ParcelReader.validateSize(in, header, 4);
                        errorCode = in.readInt();
                        break;
                    case 3:
                        resolution = ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
                        break;
                    case 4:
                        message = ParcelReader.readString(in, header);
                        break;
                    default:
                        ParcelReader.readParcelable(in, header);
                        break;
                }
            }
            if (in.dataPosition() != end) {
                throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
            }
            return new ConnectionResult(versionCode, errorCode, resolution, message);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int versionCode;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String errorMessage;

    public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String errorMessage) {
        this.versionCode = versionCode;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public ConnectionResult(int errorCode) {
        this(1, errorCode, null, null);
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public boolean hasResolution() {
        return errorCode != SUCCESS && resolution != null;
    }

    @Override
    public String toString() {
        // Prints the error code as a bare number and leaves out the resolution; the library's
        // toString names the status code by its constant (such as SUCCESS) and lists the
        // resolution as well as the message.
        return "ConnectionResult{errorCode=" + errorCode + ", message=" + errorMessage + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1);
        out.writeInt(versionCode);
        out.writeInt(4 << 16 | 2);
        out.writeInt(errorCode);
        ParcelWriter.writeParcelable(out, 3, resolution, flags, false);
        ParcelWriter.writeString(out, 4, errorMessage, false);
        ParcelWriter.endSizeField(out, start);
    }
}
