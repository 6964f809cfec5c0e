/*
 * Holds a named, versioned group of contact fields, relations and sources, and parcels them as
 * fields 1, 2, 4, 5 and 9. Each of the three entity lists is paired with a second list typed by
 * its interface. That second list is filled once by copying on first need and then reused. The
 * field list is copied inline in writeToParcel, while relations and sources go through private
 * helpers called only from there.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactGroupEntityCreator;
import unnamed.ParcelWriter;

public class ContactGroupEntity extends zza implements ContactGroup {
    public static final Creator<ContactGroupEntity> CREATOR;
    private List<ContactFieldEntity> contactFields;
    /**
     * fieldList, relationList and sourceList start null and are set once from the matching entity
     * list, so later edits to that entity list are not seen.
     */
    private List<ContactField> fieldList;
    private String name;
    private List<ContactRelationEntity> relations;
    private List<ContactRelation> relationList;
    private List<ContactSourceEntity> sources;
    private List<ContactSource> sourceList;
    private int version;

    static {
        CREATOR = new ContactGroupEntityCreator();
    }

    public ContactGroupEntity(int version, String name, List<ContactFieldEntity> contactFields, List<ContactRelationEntity> relations, List<ContactSourceEntity> sources) {
        this.name = name;
        this.contactFields = contactFields;
        this.relations = relations;
        this.sources = sources;
        this.version = version;
    }

    /**
     * Returns null while relations is null. Otherwise it builds a same-sized ArrayList of the same
     * objects on the first call and returns that cached list afterward.
     */
    private final List<ContactRelation> copyRelations() {
        if (this.relationList == null && this.relations != null) {
            this.relationList = new ArrayList<>(this.relations.size());
            for (ContactRelationEntity relation : this.relations) {
                this.relationList.add(relation);
            }
        }
        return this.relationList;
    }

    /**
     * Makes the same one-time lazy copy as copyRelations, here for sources.
     */
    private final List<ContactSource> copySources() {
        if (this.sourceList == null && this.sources != null) {
            this.sourceList = new ArrayList<>(this.sources.size());
            for (ContactSourceEntity source : this.sources) {
                this.sourceList.add(source);
            }
        }
        return this.sourceList;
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
        ParcelWriter.writeString(dest, 2, this.name, false);
        // Makes the same one-time copy inline for contactFields; a null contactFields leaves
        // fieldList null when it is passed to writeParcelableList.
        if (this.fieldList == null && this.contactFields != null) {
            this.fieldList = new ArrayList<>(this.contactFields.size());
            for (ContactFieldEntity field : this.contactFields) {
                this.fieldList.add(field);
            }
        }
        // The list ids run 4, 5, 9; ids 3 and 6 to 8 are not written by this class.
        ParcelWriter.writeParcelableList(dest, 4, this.fieldList, false);
        ParcelWriter.writeParcelableList(dest, 5, copyRelations(), false);
        ParcelWriter.writeParcelableList(dest, 9, copySources(), false);
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
