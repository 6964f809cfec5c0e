package com.google.android.apps.docs.entry.fetching;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * Gives what a fetch shows when loading its image fails. Parcelable, so a fetch spec can carry it.
 */
public interface OnErrorResultProvider extends Parcelable {

  /** The drawable to show in place of the image that failed to load. */
  Drawable getDrawable();
}
