/*
 * Supplies a plain color drawable to show in place of an image that failed to load. It holds only
 * the color int, which is also its whole parcel form and the sole field of equality.
 */
package com.google.android.apps.docs.entry.fetching;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.DefaultColorOnErrorResultProviderCreator;
import unnamed.MoreObjects;

/**
 * A provider of a color to be used when there is an error fetching an image.
 *
 */
public class DefaultColorOnErrorResultProvider implements OnErrorResultProvider {
  private int color;

  public DefaultColorOnErrorResultProvider(int color) {
    this.color = color;
  }

  /**
   * Reads back the single int written by writeToParcel.
   */
  public DefaultColorOnErrorResultProvider(Parcel in) {
    color = in.readInt();
  }

  @Override
  public final Drawable getDrawable() {
    // A new drawable is made on each call, so callers never share one instance.
    return new ColorDrawable(color);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DefaultColorOnErrorResultProvider)) {
      return false;
    }
    DefaultColorOnErrorResultProvider that = (DefaultColorOnErrorResultProvider) obj;
    return this.color == that.color;
  }

  @Override
  public int hashCode() {
    // With one element this is 31 + color, so color 5 hashes to 36, and equal colors always hash
    // alike.
    return Arrays.hashCode(new Object[]{
        color
    });
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    // The color is printed as a signed decimal, so colors with the top bit set show as negative
    // numbers.
    String colorValue = String.valueOf(color);
    MoreObjects.ToStringHelper.ValueHolder colorHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = colorHolder;
    builder.holderTail = colorHolder;
    colorHolder.value = colorValue;
    colorHolder.name = "color";
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(color);
  }

  public static final Parcelable.Creator<DefaultColorOnErrorResultProvider> CREATOR =
      new DefaultColorOnErrorResultProviderCreator();
}
