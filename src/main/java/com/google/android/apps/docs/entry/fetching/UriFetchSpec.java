/*
 * Describes a fetch of an image from a URI for one account, at a pixel size and list position,
 * with a transformation, the writers to use, and a provider for what to show on error. The
 * constructor rejects null for every object argument. Equals and hashCode cover all seven
 * constructor values and ignore transientCache. The parcel form flattens the size to two ints and
 * the account to its name, writes the writers as a Serializable and the error provider as a
 * Parcelable, and CREATOR rebuilds the spec in that order.
 */
package com.google.android.apps.docs.entry.fetching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import java.util.Arrays;

import unnamed.AccountId;
import unnamed.MoreObjects;
import unnamed.UriFetchSpecCreator;
import unnamed.UriProviderFactory;

/**
 * A specification for a uri.
 *
 */
public class UriFetchSpec implements FetchSpec {

  /**
   * Unlike ThumbnailFetchSpec, position is not checked here, so any long, including a negative
   * one, is accepted and returned by key().
   */
  private long position;
  public final Dimension dimension;
  public final String uri;
  public final AccountId accountId;
  /**
   * Required and compared in equals, so two specs that differ only in their error fallback are not
   * equal; it is written to the parcel as a nested Parcelable.
   */
  public final OnErrorResultProvider onErrorResultProvider;
  private ImageTransformation transformation;
  /**
   * Written with writeSerializable, so whatever is stored here must be Serializable for parceling
   * to work.
   */
  public final UriWriters uriWriters;

  /**
   * Provider associated with this spec; transient, so it is not written to the parcel.
   */
  public transient UriProviderFactory.UriProvider transientCache = null;

  /**
   * Every argument except position is required, and each null check throws NullPointerException
   * before its field is assigned.
   */
  public UriFetchSpec(Dimension dimension, String uri, long position, AccountId accountId,
      ImageTransformation transformation, UriWriters writer,
      OnErrorResultProvider onErrorResultProvider) {
    if (dimension == null) {
      throw new NullPointerException();
    }

    this.dimension = dimension;

    if (uri == null) {
      throw new NullPointerException();
    }
    this.uri = uri;

    this.position = position;

    if (accountId == null) {
      throw new NullPointerException();
    }

    this.accountId = accountId;

    if (transformation == null) {
      throw new NullPointerException();
    }
    this.transformation = transformation;

    if (writer == null) {
      throw new NullPointerException();
    }
    this.uriWriters = writer;

    if (onErrorResultProvider == null) {
      throw new NullPointerException();
    }
    this.onErrorResultProvider = onErrorResultProvider;
  }

  @Override
  public final Type getType() {
    return Type.URI;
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
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UriFetchSpec)) {
      return false;
    }
    UriFetchSpec that = (UriFetchSpec) obj;
    // Compares all seven values the constructor takes; transientCache plays no part, so specs that
    // differ only in it are equal.
    return this.position == that.position && (this.dimension == that.dimension
        || (this.dimension != null && this.dimension.equals(that.dimension))) && (
        this.accountId == that.accountId
            || (this.accountId != null && this.accountId.equals(that.accountId))) && (this.uri
        == that.uri || (this.uri != null && this.uri.equals(that.uri))) && (this.transformation
        == that.transformation
        || (this.transformation != null && this.transformation.equals(that.transformation))) && (
        this.uriWriters == that.uriWriters
            || (this.uriWriters != null && this.uriWriters.equals(that.uriWriters))) && (
        this.onErrorResultProvider == that.onErrorResultProvider
            || (this.onErrorResultProvider != null && this.onErrorResultProvider.equals(
               that.onErrorResultProvider)));
  }

  @Override
  public int hashCode() {
    // Hashes the same seven values as equals, so equal specs hash alike whatever transientCache
    // holds.
    return Arrays.hashCode(new Object[]{
        position, dimension, accountId, uri, transformation, uriWriters, onErrorResultProvider
    });
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    // Each value is appended to the end of the builder's holder chain.
    MoreObjects.ToStringHelper.ValueHolder dimensionHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = dimensionHolder;
    builder.holderTail = dimensionHolder;
    dimensionHolder.value = dimension;
    dimensionHolder.name = "dimension";
    MoreObjects.ToStringHelper.ValueHolder uriHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = uriHolder;
    builder.holderTail = uriHolder;
    uriHolder.value = uri;
    uriHolder.name = "uri";
    // Fields appear in the order dimension, uri, position, accountId, transformation, uriWriter,
    // onErrorResultProvider; the label for uriWriters is the singular uriWriter, and
    // transientCache is not shown.
    String positionValue = String.valueOf(position);
    MoreObjects.ToStringHelper.ValueHolder positionHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = positionHolder;
    builder.holderTail = positionHolder;
    positionHolder.value = positionValue;
    positionHolder.name = "position";
    MoreObjects.ToStringHelper.ValueHolder accountIdHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = accountIdHolder;
    builder.holderTail = accountIdHolder;
    accountIdHolder.value = accountId;
    accountIdHolder.name = "accountId";
    MoreObjects.ToStringHelper.ValueHolder transformationHolder =
        new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = transformationHolder;
    builder.holderTail = transformationHolder;
    transformationHolder.value = transformation;
    transformationHolder.name = "transformation";
    MoreObjects.ToStringHelper.ValueHolder uriWriterHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = uriWriterHolder;
    builder.holderTail = uriWriterHolder;
    uriWriterHolder.value = uriWriters;
    uriWriterHolder.name = "uriWriter";
    MoreObjects.ToStringHelper.ValueHolder onErrorHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = onErrorHolder;
    builder.holderTail = onErrorHolder;
    onErrorHolder.value = onErrorResultProvider;
    onErrorHolder.name = "onErrorResultProvider";
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fixed write order is width, height, uri, position, account name, transformation, writers,
    // error provider; rebuilding must read in exactly this order, and only the account name is
    // written, not the whole AccountId object.
    parcel.writeInt(dimension.width);
    parcel.writeInt(dimension.height);
    parcel.writeString(uri);
    parcel.writeLong(position);
    parcel.writeString(accountId.name);
    parcel.writeParcelable(transformation, 0);
    parcel.writeSerializable(uriWriters);
    parcel.writeParcelable(onErrorResultProvider, 0);
  }

  public static final Parcelable.Creator<UriFetchSpec> CREATOR =
      new UriFetchSpecCreator();

}
