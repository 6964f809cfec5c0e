/*
 * Wraps either an immutable set of field descriptors or a plain array of field names, so that it
 * can be written to an Android Parcel. Each constructor fills one form and leaves the other null,
 * so a set never holds both. Equality, hashing and parceling handle either form, while iteration
 * works only on the descriptor form. Parceling writes a leading int tag, 0 when descriptors are
 * set and 1 otherwise.
 */
package com.google.apps.drive.xplat.metadata.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Iterator;

import unnamed.FieldSetCreator;
import unnamed.FieldDescriptor;
import unnamed.Preconditions;
import unnamed.ImmutableSet;
import unnamed.EmptyImmutableSet;

/**
 * A set of {@link FieldDescriptor} objects, or of field names, that can be written to a
 * {@link Parcel}.
 */
public final class FieldSet implements Parcelable, Iterable<FieldDescriptor<?>> {
  public static final Parcelable.Creator<FieldSet> CREATOR = new FieldSetCreator();
  /** An empty field set. */
  public static final FieldSet EMPTY = new FieldSet((ImmutableSet) EmptyImmutableSet.INSTANCE);

  /** The fields contained in this field set. */
  private ImmutableSet<FieldDescriptor<?>> fields;
  public final String[] fieldNames;
  public FieldSet(ImmutableSet<FieldDescriptor<?>> fields) {
    this.fields = fields;
    this.fieldNames = null;
  }

  public FieldSet(String[] fieldNames) {
    this.fields = null;
    this.fieldNames = fieldNames;
  }
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FieldSet that = (FieldSet) o;
    // Both forms must match; name arrays are compared by content through Arrays.equals, and two
    // null arrays count as equal.
    return (this.fields == that.fields || (this.fields != null && this.fields.equals(that.fields)))
    && Arrays.equals(this.fieldNames, that.fieldNames);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {fields, Arrays.hashCode(fieldNames)});
  }

  @Override
  public final Iterator<FieldDescriptor<?>> iterator() {
    ImmutableSet<FieldDescriptor<?>> fields = this.fields;
    // A set built from names has no descriptors, so iterating it throws NullPointerException.
    if (fields == null) {
      throw new NullPointerException(
          Preconditions.format("expected a non-null reference", new Object[0]));
    }
    return fields.iterator();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    if (fields != null) {
      // The descriptor form writes tag 0, then the count, then one name per descriptor; for
      // example, two descriptors yield 0, 2, name, name.
      dest.writeInt(0);
      dest.writeInt(fields.size());
      for (FieldDescriptor<?> field : fields) {
        dest.writeString(field.getFieldName());
      }
    } else {
      dest.writeInt(1);
      dest.writeStringArray(fieldNames);
    }
  }

}
