/*
 * Pairs a relation name with nested flags and a version, parcelled as fields 1 to 3.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ContactRelationEntityCreator;
import unnamed.ParcelWriter;

public class ContactRelationEntity extends zza implements ContactRelation {
    public static final Creator<ContactRelationEntity> CREATOR;
    private ContactFlagsEntity flags;
    private String name;
    private int version;

    static {
        CREATOR = new ContactRelationEntityCreator();
    }

    /**
     * Stores the values as given, without checks.
     */
    public ContactRelationEntity(int version, ContactFlagsEntity flags, String name) {
        this.flags = flags;
        this.name = name;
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
        // The 262145 header, field 1 with 4 bytes, must precede the version value it describes.
        int i = this.version;
        // field 1, 4 bytes
        dest.writeInt(262145);
        dest.writeInt(i);
        // The int parameter flags shadows the ContactFlagsEntity field, and that int is what is
        // handed to ParcelWriter alongside this.flags.
        ParcelWriter.writeParcelable(dest, 2, this.flags, flags, false);
        ParcelWriter.writeString(dest, 3, this.name, false);
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
