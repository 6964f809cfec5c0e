/*
 * A Parcelable base that reports no special contents by returning 0 from describeContents.
 */
package com.google.android.apps.viewer.util;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    public BaseParcelable() {
        super();
    }

    public int describeContents() {
        return 0;
    }
}
