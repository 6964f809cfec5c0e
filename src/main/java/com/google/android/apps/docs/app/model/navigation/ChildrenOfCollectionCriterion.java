/*
 * Restricts results to the entries inside one collection, identified by an EntrySpec that accept
 * passes to visitEntrySpec. It is a view-aware criterion: isInheritable is false, so it belongs to
 * a single view, and getViewType reports a fixed view type. The spec travels through a parcel as a
 * nested Parcelable.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Arrays;

import unnamed.ChildrenOfCollectionCriterionCreator;
import unnamed.EntryFilterVisitor;

/**
 * Criterion class to limit results to the children of a collection.
 */
public class ChildrenOfCollectionCriterion implements ViewAwareCriteria {

  public static final Parcelable.Creator<ChildrenOfCollectionCriterion> CREATOR =
      new ChildrenOfCollectionCriterionCreator();

  public final EntrySpec collectionSpec;

  /**
   * Reads the spec with EntrySpec's class loader so the parcel can instantiate the stored class. A
   * null read from the parcel is stored as is, because this path has no null check.
   */
  public ChildrenOfCollectionCriterion(Parcel in) {
    this.collectionSpec = in.readParcelable(EntrySpec.class.getClassLoader());
  }

  public ChildrenOfCollectionCriterion(EntrySpec collectionSpec) {
    if (collectionSpec == null) {
      throw new NullPointerException();
    }
    this.collectionSpec = collectionSpec;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitEntrySpec(collectionSpec);
  }

  @Override
  public final boolean isInheritable() {
    return false;
  }

  @Override
  public final int getViewType() {
    return 8;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ChildrenOfCollectionCriterion) {
      ChildrenOfCollectionCriterion other = (ChildrenOfCollectionCriterion) o;
      return this.collectionSpec.equals(other.collectionSpec);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {ChildrenOfCollectionCriterion.class, collectionSpec});
  }

  @Override
  public String toString() {
    return String.format("ChildrenOfCollectionCriterion {entrySpec=%s}", collectionSpec);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the spec with flags 0 as the only value, which the parcel constructor reads back.
    dest.writeParcelable(collectionSpec, 0);
  }
}
