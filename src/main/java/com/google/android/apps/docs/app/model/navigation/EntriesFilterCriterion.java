/*
 * Wraps an EntriesFilter for a view. accept passes the filter and the isMainFilter flag to
 * visitSort, and getViewType reports the filter's icon resource id as the view type. It is
 * serialized as the filter object followed by a two-element boolean array.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.EntriesFilter;
import unnamed.EntriesFilterCriterionCreator;
import unnamed.EntryFilterVisitor;

/**
 * Criterion class to limit the query to a sort.
 */
public class EntriesFilterCriterion implements ViewAwareCriteria {

  public static final Parcelable.Creator<EntriesFilterCriterion> CREATOR =
      new EntriesFilterCriterionCreator();

  public final EntriesFilter filter;
  /**
   * The public constructor sets this to false. Only the parcel constructor can make it true, from
   * the first value in the boolean array.
   */
  private boolean inheritable;
  public final boolean isMainFilter;

  public EntriesFilterCriterion(Parcel in) {
    // A null serializable throws NullPointerException, so filter is never null after construction.
    Serializable inObject = in.readSerializable();
    if (inObject == null) {
      throw new NullPointerException();
    }
    this.filter = (EntriesFilter) inObject;
    // The array order is fixed by writeToParcel: index 0 is inheritable and index 1 is
    // isMainFilter.
    boolean[] boolArray = in.createBooleanArray();
    this.inheritable = boolArray[0];
    this.isMainFilter = boolArray[1];
  }

  public EntriesFilterCriterion(EntriesFilter filter, boolean isMainFilter) {
    if (filter == null) {
      throw new NullPointerException();
    }
    this.filter = filter;
    this.inheritable = false;
    this.isMainFilter = isMainFilter;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitSort(filter, isMainFilter);
  }

  @Override
  public final boolean isInheritable() {
    return inheritable;
  }

  @Override
  public final int getViewType() {
    return filter.getIconResId();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof EntriesFilterCriterion) {
      EntriesFilterCriterion other = (EntriesFilterCriterion) o;
      // isMainFilter is left out of equality and of hashCode.
      return this.filter.equals(other.filter)
          && this.inheritable == other.inheritable;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so objects that differ only in isMainFilter
    // are equal and share a hash.
    return Arrays.hashCode(new Object[] {EntriesFilterCriterion.class, inheritable, filter});
  }

  @Override
  public String toString() {
    return String.format("EntriesFilterCriterion {filter=%s, isInheritable=%s, isMainFilter=%s}",
        filter.toString(), inheritable, isMainFilter);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this.filter);
    boolean[] boolArray = new boolean[] {inheritable, isMainFilter};
    dest.writeBooleanArray(boolArray);
  }
}
