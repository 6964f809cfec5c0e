/*
 * Restricts results to a non-empty set of MIME types, passed to visitMimeTypes with a flag for
 * whether folders are included. isInheritable is false, so the criterion holds for a single view
 * only. It is parceled as a string array followed by the flag as an int.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.EntryFilterVisitor;
import unnamed.ImmutableSet;
import unnamed.MimeTypeCriterionCreator;

/**
 * MimeTypeCriterion builds query filters from allowed mime types.
 */
public class MimeTypeCriterion implements Criterion {

  public static final Parcelable.Creator<MimeTypeCriterion> CREATOR =
      new MimeTypeCriterionCreator();

  private ImmutableSet<String> allowedMimeTypes;
  private boolean includeFolder;

  public MimeTypeCriterion(ImmutableSet<String> allowedMimeTypes, boolean includeFolder) {
    // A null or empty set is rejected with IllegalArgumentException, so allowedMimeTypes is never
    // null afterward.
    boolean hasMimeTypes = allowedMimeTypes != null && !allowedMimeTypes.isEmpty();
    if (!hasMimeTypes) {
      throw new IllegalArgumentException();
    }
    this.allowedMimeTypes = allowedMimeTypes;
    this.includeFolder = includeFolder;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitMimeTypes(this.allowedMimeTypes, this.includeFolder);
  }

  @Override
  public final boolean isInheritable() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof MimeTypeCriterion) {
      MimeTypeCriterion other = (MimeTypeCriterion) o;
      return (this.allowedMimeTypes == other.allowedMimeTypes
          || (this.allowedMimeTypes != null && this.allowedMimeTypes.equals(other.allowedMimeTypes)))
          && this.includeFolder == other.includeFolder;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash leaves includeFolder out. Two objects that differ only in that flag share a hash
    // yet are unequal, which the hashCode contract allows.
    return Arrays.hashCode(new Object[] {MimeTypeCriterion.class, allowedMimeTypes});
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The array follows the set's iteration order; the flag that follows is written as 1 or 0.
    dest.writeStringArray(allowedMimeTypes.toArray(new String[0]));
    dest.writeInt(this.includeFolder ?  1 : 0);
  }
}
