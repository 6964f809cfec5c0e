package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import unnamed.Freezable;

/**
 * Declares nothing beyond Parcelable and Freezable.
 */
public interface ContactGroup extends Parcelable, Freezable<ContactGroup> {
}
