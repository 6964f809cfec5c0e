/*
 * Wraps a required AuthenticatedUri whose equality and hash also define the object's identity.
 * Content type and length are reported as unknown. Opening defers to the resolver wrapper's
 * uriResolver and wraps the result in a UriOpenable. Only the uri is written to a Parcel.
 */
package com.google.android.apps.viewer.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.AuthenticatedUri;

import unnamed.ContentResolverWrapper;
import unnamed.HttpOpenableCreator;

/**
 * An Openable backed by an authenticated HTTP URI.
 */
public class HttpOpenable implements Openable, Parcelable {

  public static final Creator<HttpOpenable> CREATOR = new HttpOpenableCreator();

  public final AuthenticatedUri uri;

  /**
   * Rejecting null here lets equals and hashCode use uri without null checks.
   */
  public HttpOpenable(AuthenticatedUri uri) {
    if (uri == null) {
      throw new NullPointerException();
    }
    this.uri = uri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    return (this == o) || ((o instanceof HttpOpenable) && ((HttpOpenable) o).uri.equals(uri));
  }

  @Override
  public String getContentType() {
    // Null here and -1 from length() are the interface's values for unknown.
    return null;
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  @Override
  public long length() {
    return -1;
  }

  @Override
  public OpenedData openWith(ContentResolverWrapper resolverWrapper) {
    // The uri is resolved only when the data is opened, not when this object is built.
    return new ContentResolverWrapper.UriOpenable(resolverWrapper.uriResolver.resolve(uri));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(uri, flags);
  }
}
