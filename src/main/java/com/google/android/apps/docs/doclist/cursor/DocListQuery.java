/*
 * Describes one doc list query: required criteria and field set, plus an optional sort and an
 * optional result limit. It travels between components as a Parcelable, and writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.google.android.apps.docs.doclist.cursor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import unnamed.DocListQueryCreator;
import unnamed.SortSelection;

/**
 * A query for the doc list.
 */
public class DocListQuery implements Parcelable {
  public final CriterionSet criterionSet;

  /**
   * The sort applied to the query, or {@code null}.
   */
  public final SortSelection appliedSort;

  public final FieldSet fieldSet;

  /**
   * The limit on the number of returned entries or {@code null}.
   */
  public final Integer limit;

  public DocListQuery(CriterionSet criterionSet, SortSelection appliedSort, FieldSet fieldSet,
      Integer limit) {
    // Criteria and field set are required; sort and limit may be null.
    if (criterionSet == null) {
      throw new NullPointerException();
    }
    this.criterionSet = criterionSet;
    this.appliedSort = appliedSort;
    if (fieldSet == null) {
      throw new NullPointerException();
    }
    this.fieldSet = fieldSet;
    this.limit = limit;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return String.format("DocListQuery[criterionSet=%s, appliedSort=%s, fieldSet=%s, limit=%s]",
        criterionSet, appliedSort, fieldSet, limit);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in the order criteria, sort, limit, field set; the Parcel constructor reads in
    // exactly this order, so changing one side means changing the other.
    dest.writeParcelable(criterionSet, 0);
    dest.writeSerializable(appliedSort);
    // writeValue accepts a null Integer, so an absent limit comes back as null.
    dest.writeValue(limit);
    dest.writeParcelable(fieldSet, 0);
  }

  public DocListQuery(Parcel in) {
    criterionSet = in.readParcelable(CriterionSet.class.getClassLoader());
    appliedSort = (SortSelection) in.readSerializable();
    limit = (Integer) in.readValue(null);
    fieldSet = in.readParcelable(FieldSet.class.getClassLoader());
  }

  public static final Parcelable.Creator<DocListQuery> CREATOR = new DocListQueryCreator();
}
