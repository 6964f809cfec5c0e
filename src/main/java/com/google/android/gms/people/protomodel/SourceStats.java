/*
 * Read-only view of a source name and its optional count.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import unnamed.Freezable;

public interface SourceStats extends Parcelable, Freezable<SourceStats> {
    String getSource();

    Integer getCount();
}
