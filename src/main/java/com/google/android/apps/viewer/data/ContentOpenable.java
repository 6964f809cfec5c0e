package com.google.android.apps.viewer.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.Dimensions;

import unnamed.ContentOpenableCreator;
import unnamed.ContentResolverWrapper;

/**
 * An Openable backed by a content: URI, read through the content resolver; it may carry the
 * content's MIME type and, for images, the size wanted.
 */
public class ContentOpenable implements Openable, Parcelable {

  public static final Creator<ContentOpenable> CREATOR = new ContentOpenableCreator();

  public final Uri uri;
  private final String contentType;
  public final Dimensions size;

  public ContentOpenable(Uri uri, String contentType, Dimensions size) {
    if (!"content".equals(uri.getScheme())) {
      throw new IllegalArgumentException("Not a content uri: " + uri);
    }
    this.uri = uri;
    this.contentType = contentType;
    this.size = size;
  }

  public ContentOpenable(Uri uri, String contentType) {
    this(uri, contentType, null);
  }

  public ContentOpenable(Uri uri, Dimensions size) {
    this(uri, null, size);
  }

  @Override
  public OpenedData openWith(ContentResolverWrapper resolverWrapper) {
    return resolverWrapper.openUri(uri);
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public long length() {
    // Unknown until the content is opened.
    return -1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    return (this == o) || ((o instanceof ContentOpenable) && ((ContentOpenable) o).uri.equals(uri));
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  @Override
  public String toString() {
    return String.format("ContentOpenable(%s, %s)", uri, contentType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Read back by ContentOpenableCreator: uri, type ("" for none), a presence flag, size.
    dest.writeParcelable(uri, flags);
    dest.writeString(contentType != null ? contentType : "");
    if (size != null) {
      dest.writeInt(1);
      dest.writeParcelable(size, flags);
    } else {
      dest.writeInt(0);
    }
  }
}
