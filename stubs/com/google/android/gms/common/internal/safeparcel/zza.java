// Stand-in for Play services' safe-parcelable base class: the members this app calls.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcelable data classes. Subclasses write their fields with
 * {@link unnamed.ParcelWriter} under an object header that {@link unnamed.ParcelReader} reads.
 */
public abstract class zza implements Parcelable {

    public zza() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
