/*
 * Concrete response holding a version and a list of device entities. getDevices builds and caches
 * a List<BackedUpContactsPerDevice> copy of the input list. equals, hashCode and writeToParcel all
 * read through that copy. Equality depends on the device list alone; the version plays no part in
 * equals or hashCode.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FetchBackUpDeviceContactInfoResponseEntityCreator;
import unnamed.ParcelWriter;

public class FetchBackUpDeviceContactInfoResponseEntity extends zza implements FetchBackUpDeviceContactInfoResponse {
    public static final Creator<FetchBackUpDeviceContactInfoResponseEntity> CREATOR;
    private List<BackedUpContactsPerDeviceEntity> deviceInputs;
    private List<BackedUpContactsPerDevice> devices;
    private int version;

    static {
        CREATOR = new FetchBackUpDeviceContactInfoResponseEntityCreator();
    }

    public FetchBackUpDeviceContactInfoResponseEntity(int version, List<BackedUpContactsPerDeviceEntity> deviceInputs) {
        this.deviceInputs = deviceInputs;
        this.version = version;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final List<BackedUpContactsPerDevice> getDevices() {
        // The copy is made once: a null deviceInputs keeps returning null, and every later call
        // returns the same cached list.
        if (this.devices == null && this.deviceInputs != null) {
            this.devices = new ArrayList<>(this.deviceInputs.size());
            for (BackedUpContactsPerDeviceEntity input : this.deviceInputs) {
                this.devices.add(input);
            }
        }
        return this.devices;
    }

    @Override
    public boolean equals(Object rhs) {
        boolean z = false;
        // Any FetchBackUpDeviceContactInfoResponse implementation can match; null and other types
        // fail instanceof and return false.
        if (rhs instanceof FetchBackUpDeviceContactInfoResponse) {
            if (this == rhs) {
                z = true;
            } else {
                FetchBackUpDeviceContactInfoResponse backUpDeviceContactInfoResponse = (FetchBackUpDeviceContactInfoResponse) rhs;
                List devices = getDevices();
                List devices2 = backUpDeviceContactInfoResponse.getDevices();
                // The same reference, including both null, counts as equal; a null list on this
                // side against a non-null one does not.
                if (devices == devices2) {
                    return true;
                }
                if (devices == null) {
                    return false;
                }
                // List.equals compares element by element in order, using each
                // BackedUpContactsPerDeviceEntity's equals.
                if (devices.equals(devices2)) {
                    return true;
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes only the device list, matching what equals compares.
        return Arrays.hashCode(new Object[]{getDevices()});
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
        // Devices go out as field 2 through getDevices, so the cached copy exists after
        // parcelling.
        ParcelWriter.writeParcelableList(dest, 2, getDevices(), false);
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
