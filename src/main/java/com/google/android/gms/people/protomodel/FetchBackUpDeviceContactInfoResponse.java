/*
 * Response type listing backed-up devices, each one a BackedUpContactsPerDevice.
 */
package com.google.android.gms.people.protomodel;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.List;

import unnamed.Freezable;

public interface FetchBackUpDeviceContactInfoResponse extends ReflectedParcelable, Freezable<FetchBackUpDeviceContactInfoResponse> {
    List<BackedUpContactsPerDevice> getDevices();
}
