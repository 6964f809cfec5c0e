/*
 * Common contract for the three kinds of image fetch request: each reports its kind, target size
 * and transformation, is parcelable, and gives a Long key through DistanceQueue.Keyed.
 */
package com.google.android.apps.docs.entry.fetching;

import android.os.Parcelable;

import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import unnamed.DistanceQueue;

public interface FetchSpec extends Parcelable, DistanceQueue.Keyed<Long> {
  public enum Type {
    THUMBNAIL,
    AVATAR,
    URI;

    /**
     * Creates a new {@code IllegalStateException} whose message names this value as unhandled.
     *
     * @return a new {@code IllegalStateException}
     */
    public final RuntimeException newUnhandledException() {
      // For AVATAR the message reads "Unhandled
      // com.google.android.apps.docs.entry.fetching.FetchSpec$Type: AVATAR"; the 12 extra capacity
      // covers "Unhandled " and ": ".
      String name = getClass().getName();
      String val = String.valueOf(this);
      StringBuilder msg = new StringBuilder(12 + name.length() + val.length());
      msg.append("Unhandled ").append(name).append(": ").append(val);
      return new IllegalStateException(msg.toString());
    }
  }

  Type getType();

  Dimension getDimension();

  ImageTransformation getTransformation();
}
