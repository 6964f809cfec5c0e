/*
 * Holds four per-account feature flags plus a format version, and serializes them as a safe-parcel
 * object with five fixed-size int fields. The CREATOR built in the static block is the Parcelable
 * counterpart used to rebuild instances, while writeToParcel produces the byte layout.
 */
package com.google.android.gms.people.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.AccountMetadataCreator;
import unnamed.ParcelWriter;

public class AccountMetadata extends zza implements ReflectedParcelable {
    public static final Creator<AccountMetadata> CREATOR;
    public boolean calendarEnabled;
    public boolean contactsEnabled;
    public boolean dialerEnabled;
    public boolean photosEnabled;
    private int version;

    static {
        CREATOR = new AccountMetadataCreator();
    }

    public AccountMetadata() {
        // Sets version 2 and leaves all four flags false, the Java default for boolean fields.
        this.version = 2;
    }

    /**
     * Stores the arguments as given, with no checks. The argument order contacts, calendar,
     * photos, dialer matches field ids 2 to 5 in writeToParcel.
     */
    public AccountMetadata(int version, boolean contactsEnabled, boolean calendarEnabled, boolean photosEnabled, boolean dialerEnabled) {
        this.version = version;
        this.contactsEnabled = contactsEnabled;
        this.calendarEnabled = calendarEnabled;
        this.photosEnabled = photosEnabled;
        this.dialerEnabled = dialerEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // object header; its length is filled in by finishObjectHeader
        dest.writeInt(-45243);
        dest.writeInt(0);
        int dataPosition = dest.dataPosition();
        // field headers hold the byte size in the upper 16 bits and the field id in the lower
        int i2 = this.version;
        // 262145 is 4 << 16 | 1, which is field 1 holding the 4-byte version.
        dest.writeInt(262145);
        dest.writeInt(i2);
        // Each boolean goes out as the int 1 or 0 under its own 4-byte header, 262146 through
        // 262149 for fields 2 to 5.
        i2 = this.contactsEnabled ? 1 : 0;
        dest.writeInt(262146);
        dest.writeInt(i2);
        i2 = this.calendarEnabled ? 1 : 0;
        dest.writeInt(262147);
        dest.writeInt(i2);
        i2 = this.photosEnabled ? 1 : 0;
        dest.writeInt(262148);
        dest.writeInt(i2);
        i2 = this.dialerEnabled ? 1 : 0;
        dest.writeInt(262149);
        dest.writeInt(i2);
        // Must come after every field, since it is handed the position recorded right after the
        // header placeholder.
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
