/*
 * Holds one backup entity of an account as a mutable, parcelable record. Its natural order puts
 * entities selected for turn-off first and then the most recently modified. The list activity
 * sorts with this order and passes these records between activities in parcels.
 */
package com.google.android.apps.docs.drive.carbon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

import unnamed.BackupEntityInfoCreator;
import unnamed.Duration;
import unnamed.Flags;

public class BackupEntityInfo implements Parcelable, Comparable {
    public static final Parcelable.Creator<BackupEntityInfo> CREATOR = new BackupEntityInfoCreator();
    /**
     * A duration flag under the key "carbon.expiryThreshold", defaulting to 14 days.
     */
    public static final Flags.ValueFlag<Duration> expiryThresholdFlag = Flags.durationFlag("carbon.expiryThreshold", 14L, TimeUnit.DAYS).asValueFlag();
    private static TimeUnit unit = TimeUnit.DAYS;
    /**
     * The only field fixed at construction; everything else is set after creation or read from a
     * parcel.
     */
    public final String accountId;
    public String displayName;
    public String entityId;
    public long expiryTime;
    public boolean deleted = false;
    public boolean enabled = false;
    public boolean listed = false;
    public long lastModifiedTime = 0;
    public boolean selectedForTurnOff = false;

    // Selected entities first, then the most recently modified first.
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        BackupEntityInfo backupEntityInfo = (BackupEntityInfo) obj;
        // A selected entity against an unselected one returns -1, so selected entities lead
        // regardless of time.
        if (this.selectedForTurnOff != backupEntityInfo.selectedForTurnOff) {
            return !this.selectedForTurnOff ? 1 : -1;
        }
        return this.lastModifiedTime == backupEntityInfo.lastModifiedTime ? 0 : (this.lastModifiedTime < backupEntityInfo.lastModifiedTime ? 1 : -1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BackupEntityInfo(String str) {
        this.accountId = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.accountId);
        parcel.writeLong(this.lastModifiedTime);
        parcel.writeLong(this.expiryTime);
        parcel.writeByte((byte) (this.selectedForTurnOff ? 1 : 0));
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeString(this.entityId);
        parcel.writeByte((byte) (this.listed ? 1 : 0));
        parcel.writeByte((byte) (this.deleted ? 1 : 0));
        parcel.writeString(this.displayName);
    }

    public BackupEntityInfo(Parcel parcel) {
        this.accountId = parcel.readString();
        this.lastModifiedTime = parcel.readLong();
        this.expiryTime = parcel.readLong();
        this.selectedForTurnOff = parcel.readByte() != 0;
        this.enabled = parcel.readByte() != 0;
        this.entityId = parcel.readString();
        this.listed = parcel.readByte() != 0;
        this.deleted = parcel.readByte() != 0;
        this.displayName = parcel.readString();
    }
}
