package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import unnamed.Openable2;

/**
 * Either getter may return null.
 */
public interface SourceStats extends Parcelable, Openable2<SourceStats> {
    String getSource();

    Integer getCount();
}
