/*
 * Combines an allowed set of kinds and an allowed set of MIME types into one inheritable
 * criterion, which accept hands to visitKindsAndMimeTypes together with an includeFolder flag. The
 * constructor moves folder entries out of both sets into that flag, so the stored sets never hold
 * the collection kind or its MIME type. writeToParcel writes the sets and the flag in a fixed
 * order, and puts the folder value back when a set would otherwise be empty.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.Kind;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import unnamed.EntryFilterVisitor;
import unnamed.ImmutableSet;
import unnamed.KindAndMimeTypeFilterCriterionCreator;
import unnamed.MoreObjects;

/**
 * KindAndMimeTypeFilterCriterion builds query filters from allowed kinds and mime types.
 */
public class KindAndMimeTypeFilterCriterion implements Criterion {

  public static final Parcelable.Creator<KindAndMimeTypeFilterCriterion> CREATOR =
      new KindAndMimeTypeFilterCriterionCreator();

  private ImmutableSet<Kind> allowedKinds;
  private ImmutableSet<String> allowedMimeTypes;
  private boolean includeFolder;

  /**
   * Both sets must be non-empty on entry. A null set throws NullPointerException when isEmpty is
   * called on it.
   */
  public KindAndMimeTypeFilterCriterion(Set<Kind> allowedKinds, Set<String> allowedMimeTypes,
                                        boolean includeFolder) {
    if (allowedKinds.isEmpty()) {
      throw new IllegalArgumentException("allowedKinds is empty. Consider using MimeTypeFilterCriterion.");
    }
    if (allowedMimeTypes.isEmpty()) {
      throw new IllegalArgumentException("allowedMimeTypes is empty. Consider using KindFilterCriterion.");
    }

    boolean localIncludeFolder = includeFolder;
    // The parameters are replaced by mutable copies, so removing the folder entries leaves the
    // caller's sets untouched.
    allowedKinds = new HashSet<>(allowedKinds);
    allowedMimeTypes = new HashSet<>(allowedMimeTypes);
    // Special case the folder mimetype into the includeFolder = true
    if (allowedKinds.contains(Kind.COLLECTION)) {
      allowedKinds.remove(Kind.COLLECTION);
      localIncludeFolder = true;
    }
    if (allowedMimeTypes.contains(Kind.COLLECTION.toMimeType())) {
      allowedMimeTypes.remove(Kind.COLLECTION.toMimeType());
      localIncludeFolder = true;
    }
    this.allowedKinds = ImmutableSet.copyOf(allowedKinds);
    this.allowedMimeTypes = ImmutableSet.copyOf(allowedMimeTypes);
    this.includeFolder = localIncludeFolder;
  }

  @Override
  public final <T> void accept(EntryFilterVisitor<T> visitor) {
    visitor.visitKindsAndMimeTypes(ImmutableSet.copyOf(this.allowedKinds),
        ImmutableSet.copyOf(this.allowedMimeTypes), this.includeFolder);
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
    } else if (o instanceof KindAndMimeTypeFilterCriterion) {
      KindAndMimeTypeFilterCriterion other = (KindAndMimeTypeFilterCriterion) o;
      // All three parts take part in equality. Because the folder entries were folded into
      // includeFolder, passing COLLECTION as a kind and passing its MIME type give equal objects
      // when everything else matches.
      return this.allowedKinds.equals(other.allowedKinds)
          && this.allowedMimeTypes.equals(other.allowedMimeTypes)
          && this.includeFolder == other.includeFolder;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {EntriesFilterCriterion.class, allowedKinds,
        allowedMimeTypes, includeFolder});
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder =
        new MoreObjects.ToStringHelper(KindAndMimeTypeFilterCriterion.class.getSimpleName());
    MoreObjects.ToStringHelper.ValueHolder kindsEntry = new MoreObjects.ToStringHelper.ValueHolder();
    // Each entry is appended by linking a new ValueHolder after the current tail and then moving
    // the tail to it. The entries therefore print in the order kinds, MIME types, folder flag.
    builder.holderTail.next = kindsEntry;
    builder.holderTail = kindsEntry;
    kindsEntry.value = allowedKinds;
    kindsEntry.name = "allowedKinds";
    MoreObjects.ToStringHelper.ValueHolder mimeTypesEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = mimeTypesEntry;
    builder.holderTail = mimeTypesEntry;
    mimeTypesEntry.value = allowedMimeTypes;
    mimeTypesEntry.name = "allowedMimeTypes";
    String includeFolderText = String.valueOf(includeFolder);
    MoreObjects.ToStringHelper.ValueHolder folderEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = folderEntry;
    builder.holderTail = folderEntry;
    folderEntry.value = includeFolderText;
    folderEntry.name = "includeFolder";
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A set is empty here only if the folder kind or mime type was the only one passed in; it is
    // written back as that folder value, which the constructor maps again to includeFolder, since
    // EnumSet.copyOf and the constructor both refuse an empty set.
    dest.writeSerializable(allowedKinds.isEmpty() ? EnumSet.of(Kind.COLLECTION) : EnumSet.copyOf(allowedKinds));
    dest.writeStringArray(allowedMimeTypes.isEmpty() ? new String[] {Kind.COLLECTION.toMimeType()}
        : allowedMimeTypes.toArray(new String[0]));
    // The fields go out as kinds, then MIME types, then the flag as 1 or 0, and a reader must take
    // them back in that order.
    dest.writeInt(this.includeFolder ?  1 : 0);
  }
}
