/*
 * Carries a version plus an optional count and an optional enabled flag. Only the non-null
 * optional values are parcelled, so an unset value leaves no field rather than a 0 or false.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ContactFlagsEntityCreator;
import unnamed.ParcelWriter;

public class ContactFlagsEntity extends zza implements ContactFlags {
    public static final Creator<ContactFlagsEntity> CREATOR;
    /**
     * Both count and enabled are boxed and may be null; a null value is omitted from the parcel.
     */
    private Integer count;
    private Boolean enabled;
    private int version;

    static {
        CREATOR = new ContactFlagsEntityCreator();
    }

    public ContactFlagsEntity(int version, Integer count, Boolean enabled) {
        this.count = count;
        this.enabled = enabled;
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
        Integer num = this.count;
        // Field 2 is never written. count uses id 3, since 262147 is 4 << 16 | 3.
        if (num != null) {
            // field 3, 4 bytes
            dest.writeInt(262147);
            dest.writeInt(num);
        }
        Boolean bool = this.enabled;
        // enabled goes out as 1 or 0 under 262148, field 4. A null Boolean writes nothing, and
        // unboxing happens only after the null check.
        if (bool != null) {
            int i2;
            // field 4, 4 bytes
            dest.writeInt(262148);
            if (bool) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            dest.writeInt(i2);
        }
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
