/*
 * Describes a thumbnail fetch for one entry at a given version and list position, checks its
 * arguments on construction, and derives a cache key from the entry, version and size. Identity
 * for equals and hashCode rests only on entry, resource, version and position, so two requests
 * that differ only in size, transformation or tag count as the same. The parcel form writes nested
 * parcelables and an optional tag behind a presence flag.
 */
package com.google.android.apps.docs.entry.fetching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import java.util.Arrays;

import unnamed.EntryFetchKey;
import unnamed.FetchKey;
import unnamed.ThumbnailFetchSpecCreator;

/**
 * A specification for a thumbnail fetch.
 *
 */
public class ThumbnailFetchSpec implements FetchSpec {
  

  private long version;

  public final EntrySpec entrySpec;
  public final ResourceSpec resourceSpec;
  /**
   * Built in the constructor from entrySpec, version and dimension, so unlike equals it also
   * depends on size.
   */
  public final FetchKey cacheKey;
  public final Dimension dimension;
  public final String tag;
  private ImageTransformation transformation;
  private long position;

  public ThumbnailFetchSpec(EntrySpec entrySpec, ResourceSpec resourceSpec, long version,
      long position, Dimension dimension, String tag, ImageTransformation transformation) {
    // A resource spec is optional, but when given it must belong to the same account as the entry;
    // otherwise this throws IllegalArgumentException.
    if (!(resourceSpec == null || resourceSpec.accountId.equals(entrySpec.accountId))) {
      throw new IllegalArgumentException();
    }

    if (entrySpec == null) {
      throw new NullPointerException();
    }
    this.entrySpec = entrySpec;
    this.resourceSpec = resourceSpec;

    // Position must be zero or more, while version is stored without any check.
    if (!(position >= 0)) {
      throw new IllegalArgumentException();
    }
    this.version = version;
    this.position = position;

    if (dimension == null) {
      throw new NullPointerException();
    }
    this.dimension = dimension;
    this.cacheKey = new EntryFetchKey(entrySpec, version, dimension);

    if (transformation == null) {
      throw new NullPointerException();
    }
    this.transformation = transformation;

    // Tag, like resourceSpec, may stay null.
    this.tag = tag;
  }

  @Override
  public final FetchSpec.Type getType() {
    return FetchSpec.Type.THUMBNAIL;
  }

  @Override
  public final Dimension getDimension() {
    return dimension;
  }

  @Override
  public final ImageTransformation getTransformation() {
    return transformation;
  }

  @Override
  public final Long key() {
    return position;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ThumbnailFetchSpec)) {
      return false;
    }

    ThumbnailFetchSpec that = (ThumbnailFetchSpec) obj;

    
    // Dimension, transformation and tag are not compared, and hashCode leaves them out as well.
    return ((this.resourceSpec == that.resourceSpec) ||
        ((this.resourceSpec != null) && (this.resourceSpec.equals(that.resourceSpec))))
        && this.entrySpec.equals(that.entrySpec)
        && this.version == that.version
        && position == that.position;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal specs produce equal hashes.
    return Arrays.hashCode(new Object[]{
        entrySpec, resourceSpec, version, position
    });
  }

  @Override
  public String toString() {
    return String.format("ThumbnailFetchSpec[%s, %s, %s, %s]",
        position, dimension, transformation, tag);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(entrySpec, 0);
    parcel.writeParcelable(resourceSpec, 0);
    parcel.writeLong(version);
    parcel.writeLong(position);
    parcel.writeInt(dimension.width);
    parcel.writeInt(dimension.height);
    parcel.writeParcelable(transformation, 0);
    // A 1 or 0 flag comes before the tag so that a null tag can be told apart on reading; with tag
    // "a" the stream ends 1, "a", and without a tag it ends 0.
    boolean hasTag = tag != null;
    parcel.writeInt(hasTag ? 1 : 0);
    if (hasTag) {
      parcel.writeString(tag);
    }
  }

  public static final Parcelable.Creator<ThumbnailFetchSpec> CREATOR =
      new ThumbnailFetchSpecCreator();
}
