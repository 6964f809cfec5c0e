/*
 * Wraps an IBinder so it can travel inside Parcelable containers, writing it as a strong binder
 * reference.
 */
package com.google.android.apps.viewer.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableBinderCreator;

/**
 * {@link Parcelable} representation of a {@link IBinder}.
 */
public class ParcelableBinder implements Parcelable {

    public final static Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelableBinderCreator();

    /**
     * May be null; Parcel.writeStrongBinder writes a null reference in that case.
     */
    public final IBinder binder;

    public ParcelableBinder(IBinder binder) {
        this.binder = binder;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
