/*
 * Declares a Parcelable marker type with no members of its own.
 */
package com.google.android.gms.people.identity.models;

import android.os.Parcelable;

public interface PersonReference extends Parcelable {
}
