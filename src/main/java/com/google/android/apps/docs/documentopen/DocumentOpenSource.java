/*
 * Carries a document-open request's context in final fields copied from a Builder; toBuilder
 * copies them back so a caller can change a few values and build a new instance. add fills the
 * three action-item counts from an entry's categories. writeToParcel writes the fields in a fixed
 * sequence, and equals and hashCode cover all eight fields.
 */
package com.google.android.apps.docs.documentopen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.DocumentOpenSourceCreator;
import unnamed.ImmutableSet;

/**
 * Where an "open document" request came from: the usp tag, the start reason, and the action items
 * the user was looking at. Immutable; made through {@link Builder}, and parcelled in the order
 * {@link DocumentOpenSourceCreator} reads it back.
 */
public final class DocumentOpenSource implements Parcelable {

  /**
   * Reads a parcel written by writeToParcel, so any change to the write order must be matched
   * there.
   */
  public static final Parcelable.Creator<DocumentOpenSource> CREATOR =
      new DocumentOpenSourceCreator();

  public final String usp;
  /**
   * Boxed so an unset value stays null; writeValue carries that null through the parcel.
   */
  public final Integer startReason;
  public final boolean isNewDocument;
  public final Integer clickedActionItemType;
  public final ImmutableSet<Integer> queriedActionItemTypes;
  public final int mentionActionItemCount;
  public final int suggestionActionItemCount;
  public final int assignmentActionItemCount;

  /**
   * Takes the builder's values as they are when build runs; later changes to the builder's fields
   * do not reach this instance.
   */
  private DocumentOpenSource(Builder builder) {
    this.usp = builder.usp;
    this.startReason = builder.startReason;
    this.isNewDocument = builder.isNewDocument;
    this.clickedActionItemType = builder.clickedActionItemType;
    this.queriedActionItemTypes = builder.queriedActionItemTypes;
    this.mentionActionItemCount = builder.mentionActionItemCount;
    this.suggestionActionItemCount = builder.suggestionActionItemCount;
    this.assignmentActionItemCount = builder.assignmentActionItemCount;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** A builder holding this source's values. */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.usp = usp;
    builder.startReason = startReason;
    builder.isNewDocument = isNewDocument;
    builder.clickedActionItemType = clickedActionItemType;
    builder.queriedActionItemTypes = queriedActionItemTypes;
    builder.mentionActionItemCount = mentionActionItemCount;
    builder.suggestionActionItemCount = suggestionActionItemCount;
    builder.assignmentActionItemCount = assignmentActionItemCount;
    return builder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(usp);
    dest.writeValue(startReason);
    // The boolean goes in as the string "true" or "false", so the reader must read a string at
    // this point, not a byte.
    dest.writeString(Boolean.toString(isNewDocument));
    dest.writeValue(clickedActionItemType);
    // writeList needs a List, so the set is copied into an ArrayList in its iteration order; the
    // reader gets a list back and must turn it into a set again.
    dest.writeList(new ArrayList<Integer>(queriedActionItemTypes));
    dest.writeInt(mentionActionItemCount);
    dest.writeInt(suggestionActionItemCount);
    dest.writeInt(assignmentActionItemCount);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DocumentOpenSource)) {
      return false;
    }
    DocumentOpenSource other = (DocumentOpenSource) obj;
    // The nullable fields go through Objects.equals, but queriedActionItemTypes is dereferenced
    // directly, so it must not be null.
    return Objects.equals(usp, other.usp)
        && Objects.equals(startReason, other.startReason)
        && isNewDocument == other.isNewDocument
        && Objects.equals(clickedActionItemType, other.clickedActionItemType)
        && queriedActionItemTypes.equals(other.queriedActionItemTypes)
        && mentionActionItemCount == other.mentionActionItemCount
        && suggestionActionItemCount == other.suggestionActionItemCount
        && assignmentActionItemCount == other.assignmentActionItemCount;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal sources hash alike; the boolean
    // and ints are boxed by the varargs call.
    return Objects.hash(usp, startReason, isNewDocument, clickedActionItemType,
        queriedActionItemTypes, mentionActionItemCount, suggestionActionItemCount,
        assignmentActionItemCount);
  }

  @Override
  public String toString() {
    return "DocumentOpenSource{usp=" + usp + ", startReason=" + startReason
        + ", isNewDocument=" + isNewDocument + ", clickedActionItemType=" + clickedActionItemType
        + ", queriedActionItemTypes=" + queriedActionItemTypes
        + ", mentionActionItemCount=" + mentionActionItemCount
        + ", suggestionActionItemCount=" + suggestionActionItemCount
        + ", assignmentActionItemCount=" + assignmentActionItemCount + "}";
  }

  /** Collects the values of a {@link DocumentOpenSource}; unset ones stay null, false or 0. */
  public static final class Builder {
    public String usp;
    public Integer startReason;
    public boolean isNewDocument;
    public Integer clickedActionItemType;
    /**
     * Starts as an empty set, so a built source holds null here only if a caller assigns null to
     * this public field.
     */
    public ImmutableSet<Integer> queriedActionItemTypes = ImmutableSet.of();
    public int mentionActionItemCount;
    public int suggestionActionItemCount;
    public int assignmentActionItemCount;

    /**
     * Takes the counts of the entry's action items: todos (type 0), suggestions (type 1) and
     * mentions (type 2).
     */
    public Builder add(unnamed.EntryFields entry) {
      java.util.List<unnamed.ActionItemRef> items = entry.getCategories();
      // Each count is the first element of the pair that firstLabelOfType returns for that type;
      // if type 1 gives a pair whose first is 3, suggestionActionItemCount becomes 3. A second add
      // overwrites the three counts and does not sum them.
      assignmentActionItemCount = unnamed.ActionItemSummary.firstLabelOfType(items, 0).first;
      suggestionActionItemCount = unnamed.ActionItemSummary.firstLabelOfType(items, 1).first;
      mentionActionItemCount = unnamed.ActionItemSummary.firstLabelOfType(items, 2).first;
      return this;
    }

    public DocumentOpenSource build() {
      // Each call makes a new instance from the current values, so one builder can produce several
      // sources.
      return new DocumentOpenSource(this);
    }
  }
}
