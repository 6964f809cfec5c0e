// Stand-in for Play services' ReflectedParcelable marker: the members this app calls.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/** Marks a parcelable whose CREATOR is found by reflection when it is unparcelled. */
public interface ReflectedParcelable extends Parcelable {
}
