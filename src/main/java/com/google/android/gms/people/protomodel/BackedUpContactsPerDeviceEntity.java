/*
 * Concrete BackedUpContactsPerDevice that keeps the constructor's values and parcels them as
 * fields 2 to 5. getSourceStats exposes the SourceStatsEntity list as a List<SourceStats>, built
 * lazily on the first call and then cached. equals, hashCode and writeToParcel all go through that
 * getter. Equality accepts any BackedUpContactsPerDevice implementation and compares the four
 * getter values.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BackedUpContactsPerDeviceEntityCreator;
import unnamed.ParcelWriter;

public class BackedUpContactsPerDeviceEntity extends zza implements BackedUpContactsPerDevice {
    public static final Creator<BackedUpContactsPerDeviceEntity> CREATOR;
    private String deviceId;
    private String deviceName;
    private Long lastBackup;
    /**
     * The input list is kept as passed and is never modified here.
     */
    private List<SourceStatsEntity> sourceStatsInput;
    /**
     * Stays null until getSourceStats runs with a non-null input list.
     */
    private List<SourceStats> sourceStats;

    static {
        CREATOR = new BackedUpContactsPerDeviceEntityCreator();
    }

    /**
     * No version is stored for this type, so parcelling starts at field 2.
     */
    public BackedUpContactsPerDeviceEntity(String deviceId, List<SourceStatsEntity> sourceStatsInput, String deviceName, Long lastBackup) {
        this.deviceId = deviceId;
        this.sourceStatsInput = sourceStatsInput;
        this.deviceName = deviceName;
        this.lastBackup = lastBackup;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final List<SourceStats> getSourceStats() {
        // The copy is made once, so later changes to the input list do not reach it, and a null
        // input returns null on every call. For example, an input of two entities gives a new
        // two-element ArrayList holding those same two objects.
        if (this.sourceStats == null && this.sourceStatsInput != null) {
            this.sourceStats = new ArrayList<>(this.sourceStatsInput.size());
            for (SourceStatsEntity input : this.sourceStatsInput) {
                this.sourceStats.add(input);
            }
        }
        return this.sourceStats;
    }

    @Override
    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public final Long getLastBackup() {
        return this.lastBackup;
    }

    @Override
    public boolean equals(Object rhs) {
        boolean z = false;
        // Null and other types fail instanceof and leave z false.
        if (rhs instanceof BackedUpContactsPerDevice) {
            if (this == rhs) {
                z = true;
            } else {
                BackedUpContactsPerDevice backedUpContactsPerDevice = (BackedUpContactsPerDevice) rhs;
                String deviceId = getDeviceId();
                String deviceId2 = backedUpContactsPerDevice.getDeviceId();
                // A pair matches when both sides are the same reference, which covers both null,
                // or when equals holds; the first mismatch falls through to false.
                if (deviceId == deviceId2 || (deviceId != null && deviceId.equals(deviceId2))) {
                    List sourceStats = getSourceStats();
                    List sourceStats2 = backedUpContactsPerDevice.getSourceStats();
                    // Both sides are read through getSourceStats, so this comparison may build the
                    // cached list.
                    if (sourceStats == sourceStats2 || (sourceStats != null && sourceStats.equals(sourceStats2))) {
                        String deviceName = getDeviceName();
                        String deviceName2 = backedUpContactsPerDevice.getDeviceName();
                        if (deviceName == deviceName2 || (deviceName != null && deviceName.equals(deviceName2))) {
                            Long lastBackup = getLastBackup();
                            Long lastBackup2 = backedUpContactsPerDevice.getLastBackup();
                            if (lastBackup == lastBackup2 || (lastBackup != null && lastBackup.equals(lastBackup2))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same four getter values that equals compares, so equal objects get equal
        // hashes.
        return Arrays.hashCode(new Object[]{getDeviceId(), getSourceStats(), getDeviceName(), getLastBackup()});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // object header; its length is filled in by finishObjectHeader
        dest.writeInt(-45243);
        dest.writeInt(0);
        int dataPosition = dest.dataPosition();
        ParcelWriter.writeString(dest, 2, this.deviceId, false);
        // Uses the getter rather than the raw field, so parcelling also creates the cached copy.
        ParcelWriter.writeParcelableList(dest, 3, getSourceStats(), false);
        ParcelWriter.writeString(dest, 4, this.deviceName, false);
        Long l = this.lastBackup;
        // A null lastBackup writes no field 5 at all. 524293 is 8 << 16 | 5, the header for the
        // 8-byte long.
        if (l != null) {
            // field 5, 8 bytes
            dest.writeInt(524293);
            dest.writeLong(l);
        }
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
