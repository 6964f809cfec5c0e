// Stand-in for Play services' zzj: the members this app calls.
package com.google.android.gms.plus.service.v2whitelisted.models;

import java.util.ArrayList;
import java.util.Set;
import unnamed.ParcelWriter;

/**
 * Writes up to 13 fields, ids 1 to 13, each only when set holds that id: the names and tag lines
 * as lists of objects, visibility as one nested object, the rest as ints, flags or strings.
 */
public class zzj extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzj> CREATOR = new unnamed.ProfileDataCreator();

    public Set<Integer> set;
    public int id;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> names;
    public String about;
    public String type;
    public String displayName;
    public boolean isExplicitFancyBackground;
    public boolean isPlusUser;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zzj.zza> tagLines;
    public com.google.android.gms.plus.service.v2whitelisted.models.zzc visibility;
    public boolean isVerified;
    public boolean isProfileComplete;
    public String usernameUserInput;
    public boolean isVerifiedMyAccountBadgeVisible;

    public zzj(Set<Integer> set, int id, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> names, String about, String type, String displayName, boolean isExplicitFancyBackground, boolean isPlusUser, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zzj.zza> tagLines, com.google.android.gms.plus.service.v2whitelisted.models.zzc visibility, boolean isVerified, boolean isProfileComplete, String usernameUserInput, boolean isVerifiedMyAccountBadgeVisible) {
        this.set = set;
        this.id = id;
        this.names = names;
        this.about = about;
        this.type = type;
        this.displayName = displayName;
        this.isExplicitFancyBackground = isExplicitFancyBackground;
        this.isPlusUser = isPlusUser;
        this.tagLines = tagLines;
        this.visibility = visibility;
        this.isVerified = isVerified;
        this.isProfileComplete = isProfileComplete;
        this.usernameUserInput = usernameUserInput;
        this.isVerifiedMyAccountBadgeVisible = isVerifiedMyAccountBadgeVisible;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
        if (set.contains(2)) { ParcelWriter.writeParcelableList(out, 2, names, false); }
        if (set.contains(3)) { ParcelWriter.writeString(out, 3, about, false); }
        if (set.contains(4)) { ParcelWriter.writeString(out, 4, type, false); }
        if (set.contains(5)) { ParcelWriter.writeString(out, 5, displayName, false); }
        if (set.contains(6)) { out.writeInt(4 << 16 | 6); out.writeInt(isExplicitFancyBackground ? 1 : 0); }
        if (set.contains(7)) { out.writeInt(4 << 16 | 7); out.writeInt(isPlusUser ? 1 : 0); }
        if (set.contains(8)) { ParcelWriter.writeParcelableList(out, 8, tagLines, false); }
        if (set.contains(9)) { ParcelWriter.writeParcelable(out, 9, visibility, parcelFlags, false); }
        if (set.contains(10)) { out.writeInt(4 << 16 | 10); out.writeInt(isVerified ? 1 : 0); }
        if (set.contains(11)) { out.writeInt(4 << 16 | 11); out.writeInt(isProfileComplete ? 1 : 0); }
        if (set.contains(12)) { ParcelWriter.writeString(out, 12, usernameUserInput, false); }
        if (set.contains(13)) { out.writeInt(4 << 16 | 13); out.writeInt(isVerifiedMyAccountBadgeVisible ? 1 : 0); }
        ParcelWriter.endSizeField(out, start);
    }

    /**
     * A tag line entry: fields 1 to 4, written by the same rule as the outer class.
     */
    public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.ProfileEntryCreator();

        public Set<Integer> set;
        public int verification;
        public String value;
        public String visibility;
        public boolean isPrimary;

        public zza(Set<Integer> set, int verification, String value, String visibility, boolean isPrimary) {
            this.set = set;
            this.verification = verification;
            this.value = value;
            this.visibility = visibility;
            this.isPrimary = isPrimary;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(verification); }
            if (set.contains(2)) { ParcelWriter.writeString(out, 2, value, false); }
            if (set.contains(3)) { ParcelWriter.writeString(out, 3, visibility, false); }
            if (set.contains(4)) { out.writeInt(4 << 16 | 4); out.writeInt(isPrimary ? 1 : 0); }
            ParcelWriter.endSizeField(out, start);
        }
    }
}
