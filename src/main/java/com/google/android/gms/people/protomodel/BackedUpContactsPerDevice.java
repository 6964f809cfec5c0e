/*
 * Read-only view of one device's contact backup, giving its id, name, last backup time and
 * per-source stats.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import java.util.List;

import unnamed.Freezable;

public interface BackedUpContactsPerDevice extends Parcelable, Freezable<BackedUpContactsPerDevice> {
    String getDeviceId();

    List<SourceStats> getSourceStats();

    String getDeviceName();

    Long getLastBackup();
}
