/*
 * Holds a versioned contact field made of nested flags, label, value and detail, and parcels it as
 * fields 1, 2, 3, 5 and 6. Id 4 is never written.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ContactFieldEntityCreator;
import unnamed.ParcelWriter;

public class ContactFieldEntity extends zza implements ContactField {
    public static final Creator<ContactFieldEntity> CREATOR;
    private String detail;
    private ContactFlagsEntity flags;
    private String label;
    private int version;
    private String value;

    static {
        CREATOR = new ContactFieldEntityCreator();
    }

    /**
     * Stores the arguments without checks; the nested flags, label, value and detail may each be
     * whatever the caller passes.
     */
    public ContactFieldEntity(int version, ContactFlagsEntity flags, String label, String value, String detail) {
        this.flags = flags;
        this.label = label;
        this.value = value;
        this.detail = detail;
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
        // Here the bare name flags is the int parameter, which shadows the ContactFlagsEntity
        // field. That int is passed to ParcelWriter along with this.flags, which becomes field 2.
        ParcelWriter.writeParcelable(dest, 2, this.flags, flags, false);
        ParcelWriter.writeString(dest, 3, this.label, false);
        // Id 4 is skipped: value and detail take ids 5 and 6.
        ParcelWriter.writeString(dest, 5, this.value, false);
        ParcelWriter.writeString(dest, 6, this.detail, false);
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
