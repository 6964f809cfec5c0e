/*
 * Holds nested flags and an optional timestamp with a version. They are parcelled as the version
 * in field 1, the flags in field 2 and, only when set, the timestamp in field 3.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ContactSourceEntityCreator;
import unnamed.ParcelWriter;

public class ContactSourceEntity extends zza implements ContactSource {
    public static final Creator<ContactSourceEntity> CREATOR;
    private ContactFlagsEntity flags;
    /**
     * Boxed so it can be null; a null timestamp skips field 3.
     */
    private Long timestamp;
    private int version;

    static {
        CREATOR = new ContactSourceEntityCreator();
    }

    public ContactSourceEntity(int version, ContactFlagsEntity flags, Long timestamp) {
        this.flags = flags;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // object header; its length is filled in by finishObjectHeader
        dest.writeInt(-45243);
        dest.writeInt(0);
        int dataPosition = dest.dataPosition();
        int i = this.version;
        // field 1, 4 bytes
        dest.writeInt(262145);
        dest.writeInt(i);
        ParcelWriter.writeParcelable(dest, 2, this.flags, flags, false);
        Long l = this.timestamp;
        // 524291 is 8 << 16 | 3, the header for an 8-byte long in field 3. The long is unboxed
        // only after the null check.
        if (l != null) {
            // field 3, 8 bytes
            dest.writeInt(524291);
            dest.writeLong(l);
        }
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
