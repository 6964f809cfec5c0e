/*
 * Limits results by the name of a local property. accept passes the stored name to the visitor's
 * visitTitle method, and writeToParcel writes only that name. isInheritable is false, so the
 * criterion applies to a single view.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.EntryFilterVisitor;
import unnamed.HasLocalPropertyFilterCriterionCreator;

/**
 * HasLocalPropertyFilterCriterion builds query filters which specify that the result entries
 * should have a local property with a given name.
 */
public class HasLocalPropertyFilterCriterion implements Criterion {

  public static final Parcelable.Creator<HasLocalPropertyFilterCriterion> CREATOR =
      new HasLocalPropertyFilterCriterionCreator();

  private String propertyName;

  public HasLocalPropertyFilterCriterion(String propertyName) {
    if (propertyName == null) {
      throw new NullPointerException();
    }
    this.propertyName = propertyName;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitTitle(propertyName);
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
    // No identity shortcut is taken. Two instances are equal when both names are null or the names
    // are equal by String.equals, though the constructor never stores null.
    if (o instanceof HasLocalPropertyFilterCriterion) {
      HasLocalPropertyFilterCriterion other = (HasLocalPropertyFilterCriterion) o;
      return other.propertyName == propertyName
          || (other.propertyName != null && other.propertyName.equals(propertyName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the name alone, with no class object, unlike the other criteria here.
    return Arrays.hashCode(new Object[] {propertyName});
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.propertyName);
  }
}
