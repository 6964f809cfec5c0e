/*
 * Identifies one tutorial step by a group id and a step id, as an immutable value that can travel
 * through an Android Parcel or Java serialization and serve as a map key.
 */
package com.google.android.apps.docs.tutorial.impl.identifier;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import unnamed.TutorialIdentifierCreator;

public final class TutorialIdentifier implements Parcelable, Serializable {

  public static final Parcelable.Creator<TutorialIdentifier> CREATOR =
      new TutorialIdentifierCreator();
  public final int stepId;
  public final int groupId;

  public TutorialIdentifier(int groupId, int stepId) {
    this.groupId = groupId;
    this.stepId = stepId;
  }

  /**
   * Reads groupId before stepId, the order writeToParcel writes them, so swapping either side
   * would exchange the two fields after a round trip.
   */
  public TutorialIdentifier(Parcel parcel) {
    this.groupId = parcel.readInt();
    this.stepId = parcel.readInt();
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
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TutorialIdentifier that = (TutorialIdentifier) obj;
    // Equal only when both ids match; hashCode hashes the same two fields, so equal identifiers
    // always share a hash.
    return this.stepId == that.stepId && this.groupId == that.groupId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(groupId, stepId);
  }

  @Override
  public String toString() {
    // Joins group then step with an underscore, so group 3 with step 7 gives "3_7".
    return groupId + "_" + stepId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(groupId);
    dest.writeInt(stepId);
  }
}
