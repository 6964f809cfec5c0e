/*
 * Restricts results to a non-empty set of kinds, which accept hands to visitKinds. isInheritable
 * is true, so the criterion applies across views. The set is parceled as an EnumSet of the same
 * kinds.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.Kind;

import java.util.Arrays;
import java.util.EnumSet;

import unnamed.EntryFilterVisitor;
import unnamed.ImmutableSet;
import unnamed.KindFilterCriterionCreator;
import unnamed.MoreObjects;

/**
 * KindFilterCriterion builds query filters from allowed kinds.
 */
public class KindFilterCriterion implements Criterion {

  public static final Parcelable.Creator<KindFilterCriterion> CREATOR =
      new KindFilterCriterionCreator();

  private ImmutableSet<Kind> allowedKinds;

  public KindFilterCriterion(ImmutableSet<Kind> allowedKinds) {
    // Rejecting an empty set here is what lets writeToParcel call EnumSet.copyOf. That method
    // throws on an empty collection that is not already an EnumSet.
    boolean hasKinds = !allowedKinds.isEmpty();
    if (!hasKinds) {
      throw new IllegalArgumentException(String.valueOf("allowedKinds is empty"));
    }
    this.allowedKinds = ImmutableSet.copyOf(allowedKinds);
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitKinds(this.allowedKinds);
  }

  @Override
  public final boolean isInheritable() {
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof KindFilterCriterion) {
      KindFilterCriterion other = (KindFilterCriterion) o;
      // Equality depends only on the set of kinds, compared as sets, so the order of the input
      // does not matter.
      return this.allowedKinds.equals(other.allowedKinds);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {EntriesFilterCriterion.class, allowedKinds});
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder =
        new MoreObjects.ToStringHelper(KindFilterCriterion.class.getSimpleName());
    MoreObjects.ToStringHelper.ValueHolder kindsEntry = new MoreObjects.ToStringHelper.ValueHolder();
    // The single entry is linked after the helper's tail, and the tail then moves to it, giving
    // output with one allowedKinds field.
    builder.holderTail.next = kindsEntry;
    builder.holderTail = kindsEntry;
    kindsEntry.value = allowedKinds;
    kindsEntry.name = "allowedKinds";
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Copies the kinds into an EnumSet, a Serializable set type, before writing; this call relies
    // on the non-empty check in the constructor.
    dest.writeSerializable(EnumSet.copyOf(allowedKinds));
  }
}
