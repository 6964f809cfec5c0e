/*
 * Carries a domain name, an organization name and an isDasher flag, and moves them between
 * processes as a Parcelable. The Parcel constructor reads the three values in the same order that
 * writeToParcel writes them, with the flag sent as text. equals, hashCode and toString cover the
 * same three fields.
 */
package com.google.android.apps.docs.acl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.DasherInfoCreator;

public class DasherInfo implements Parcelable {
    /**
     * Both names start null and stay null unless a caller assigns them; only the flag is fixed at
     * construction.
     */
    public String domainName = null;
    public String organizationName = null;
    public final boolean isDasher;
    public static final Parcelable.Creator<DasherInfo> CREATOR;

    static {
        CREATOR = new DasherInfoCreator();
    }

    public DasherInfo(boolean isDasher) {
        this.isDasher = isDasher;
    }

    /**
     * The read order must match writeToParcel: domain, then organization, then the flag text.
     */
    public DasherInfo(Parcel parcel) {
        this.domainName = parcel.readString();
        this.organizationName = parcel.readString();
        // Boolean.valueOf yields true only for the text true in any letter case, so a null or any
        // other string reads as false.
        this.isDasher = Boolean.valueOf(parcel.readString());
    }

    public DasherInfo() {
        this.isDasher = false;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else {
            // The classes must match exactly, so an instance of a subclass never equals a plain
            // DasherInfo.
            if ((o != null) && (this.getClass().equals(o.getClass()))) {
                DasherInfo other = (DasherInfo) o;
                if (this.domainName == other.domainName
                        || (this.domainName != null && this.domainName.equals(other.domainName))) {
                    if (this.organizationName == other.organizationName
                            || (this.organizationName != null && this.organizationName.equals(other.organizationName))) {
                        if (this.isDasher == other.isDasher) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[3];
        values[0] = this.domainName;
        values[1] = this.organizationName;
        // isDasher is boxed here, so equal instances hash alike over the same three values.
        values[2] = this.isDasher;
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        Object[] values = new Object[3];
        values[0] = this.domainName;
        values[1] = this.organizationName;
        values[2] = this.isDasher;
        return String.format("DasherInfo[%s, %s, %b]", values);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.domainName);
        parcel.writeString(this.organizationName);
        parcel.writeString(Boolean.toString(this.isDasher));
    }
}
