/*
 * Describes one avatar image fetch as a value object: which account and owner it is for, at what
 * pixel size, with which transformation, and at what position, which key() hands back as the queue
 * key. Equality and hashing cover all five fields. The parcel form flattens the dimension to two
 * ints and the account to its name, so that CREATOR can rebuild the spec.
 */
package com.google.android.apps.docs.entry.fetching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import java.util.Arrays;

import unnamed.AccountId;
import unnamed.AvatarFetchSpecCreator;
import unnamed.MoreObjects;

/**
 * Fetch specification for an avatar image.
 */
public class AvatarFetchSpec implements FetchSpec {
  /**
   * Position of the request; key() returns it boxed, and equals compares it first.
   */
  private long position;
  public final Dimension dimension;
  public final AccountId accountId;
  public final String owner;
  private ImageTransformation transformation;

  /**
   * No argument is checked here. Even so, toString needs a non-null owner, and writeToParcel needs
   * a non-null dimension and accountId, because each is dereferenced there.
   */
  public AvatarFetchSpec(Dimension dimension, String owner, long position, AccountId accountId,
      ImageTransformation transformation) {
    this.position = position;
    this.dimension = dimension;
    this.owner = owner;
    this.accountId = accountId;
    this.transformation = transformation;
  }

  @Override
  public final Type getType() {
    return Type.AVATAR;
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
    if (!(obj instanceof AvatarFetchSpec)) {
      return false;
    }
    AvatarFetchSpec that = (AvatarFetchSpec) obj;
    // Each object field matches when both sides are the same reference, including both null, or
    // when this side is non-null and equals the other; position is compared as a primitive.
    return this.position == that.position && (this.dimension == that.dimension
        || (this.dimension != null && this.dimension.equals(that.dimension))) && (
        this.accountId == that.accountId
            || (this.accountId != null && this.accountId.equals(that.accountId))) && (this.owner
        == that.owner || (this.owner != null && this.owner.equals(that.owner))) && (
        this.transformation == that.transformation
            || (this.transformation != null && this.transformation.equals(that.transformation)));
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal specs give equal hashes; position
    // is boxed to a Long inside the array.
    return Arrays.hashCode(new Object[]{
        position, dimension, accountId, owner, transformation
    });
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    // Each value is appended to the end of the builder's holder chain.
    MoreObjects.ToStringHelper.ValueHolder positionHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = positionHolder;
    builder.holderTail = positionHolder;
    positionHolder.value = String.valueOf(position);
    positionHolder.name = "position";
    MoreObjects.ToStringHelper.ValueHolder dimensionHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = dimensionHolder;
    builder.holderTail = dimensionHolder;
    dimensionHolder.value = dimension;
    dimensionHolder.name = "dimension";
    MoreObjects.ToStringHelper.ValueHolder accountIdHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = accountIdHolder;
    builder.holderTail = accountIdHolder;
    accountIdHolder.value = accountId;
    accountIdHolder.name = "accountId";
    // The owner appears only as its hash code, so the resulting string never holds the owner text
    // itself; transformation is left out of this string entirely.
    String ownerHash = String.valueOf(owner.hashCode());
    MoreObjects.ToStringHelper.ValueHolder ownerHolder = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = ownerHolder;
    builder.holderTail = ownerHolder;
    ownerHolder.value = ownerHash;
    ownerHolder.name = "owner";
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes width, height, owner, position, account name and transformation in this fixed order;
    // reading back must follow the same order, so any change here must be mirrored where the spec
    // is rebuilt.
    parcel.writeInt(dimension.width);
    parcel.writeInt(dimension.height);
    parcel.writeString(owner);
    parcel.writeLong(position);
    parcel.writeString(accountId.name);
    parcel.writeParcelable(transformation, 0);
  }

  public static final Parcelable.Creator<AvatarFetchSpec> CREATOR = new AvatarFetchSpecCreator();
}
