/*
 * Pairs an entry spec with a color string so the two can travel through a Parcel together and be
 * compared by value. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.google.android.apps.docs.doclist.foldercolor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Arrays;

import unnamed.EntrySpecColorPairCreator;

/**
 * A {@link Parcelable} pairing of an {@link EntrySpec} with a color.
 */
public class EntrySpecColorPair implements Parcelable {
  public static final Parcelable.Creator<EntrySpecColorPair> CREATOR =
      new EntrySpecColorPairCreator();

  public final EntrySpec entrySpec;
  public final String color;

  /**
   * The read order (entrySpec, then color) must match writeToParcel; swapping either side would
   * misread the parcel.
   */
  public EntrySpecColorPair(Parcel in) {
    entrySpec = in.readParcelable(EntrySpec.class.getClassLoader());
    color = in.readString();
  }

  public EntrySpecColorPair(EntrySpec entrySpec, String color) {
    this.entrySpec = entrySpec;
    this.color = color;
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
    if (!(obj instanceof EntrySpecColorPair)) {
      return false;
    }
    EntrySpecColorPair other = (EntrySpecColorPair) obj;
    // Two nulls count as a match, so equality works with null fields, and hashCode also accepts
    // nulls through Arrays.hashCode.
    return (entrySpec == other.entrySpec || (entrySpec != null && entrySpec.equals(other.entrySpec))) &&
           (color == other.color || (color != null && color.equals(other.color)));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{entrySpec, color});
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags value 0 is passed to the nested parcelable rather than forwarding the caller's
    // flags.
    dest.writeParcelable(entrySpec, 0);
    dest.writeString(color);
  }
}
