package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import unnamed.Openable2;

/**
 * Declares nothing beyond Parcelable and Openable2.
 */
public interface ContactGroup extends Parcelable, Openable2<ContactGroup> {
}
