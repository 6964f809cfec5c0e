/*
 * Extends the HTTP openable with a future that supplies a refreshed URI, a mutable refreshedUri
 * field and an optional extras Bundle. The constructor registers a VideoOpenableCallback built
 * from this object on the future. Equality requires the same original uri, the same refreshedUri
 * (both null or equal) and the same extras by key and value; uriSource is ignored. The parcel
 * always holds the original uri, a refreshed uri and a Bundle, in that order.
 */
package com.google.android.apps.viewer.data;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Objects;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.TokenSource;

import unnamed.ProgressFuture;
import unnamed.VideoHttpOpenableCreator;
import unnamed.VideoOpenableCallback;

/**
 * An Openable for video content whose URI can be refreshed. It holds the URI the content was
 * first fetched from, and a ProgressFuture<AuthenticatedUri> that provides a new URI to be used for
 * the video.
 */
public class VideoHttpOpenable extends HttpOpenable {

  public final ProgressFuture<AuthenticatedUri> uriSource;
  public AuthenticatedUri refreshedUri;
  public final Bundle extras;

  public VideoHttpOpenable(AuthenticatedUri originalUri,
      ProgressFuture<AuthenticatedUri> uriSource, Bundle extras) {
    // The superclass rejects a null originalUri before uriSource is checked.
    super(originalUri);
    if (uriSource == null) {
      throw new NullPointerException();
    }
    this.uriSource = uriSource;
    this.extras = extras;

    // Registration comes after every field is assigned, so the callback gets an object whose
    // fields are set.
    uriSource.addCallback(new VideoOpenableCallback(this));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof VideoHttpOpenable)) {
      return false;
    } else {
      VideoHttpOpenable other = (VideoHttpOpenable) o;
      boolean samUris = refreshedUri == null ?
          other.refreshedUri == null : refreshedUri.equals(other.refreshedUri);
      // When both bundles are null this short-circuits to true; otherwise extrasAreEqual decides.
      boolean samExtras = (extras == null && other.extras == null) || extrasAreEqual(other.extras);
      // super.equals compares the original uri, and it accepts o because every VideoHttpOpenable
      // is an HttpOpenable.
      return samUris && samExtras && super.equals(o);
    }
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash = 37 * hash + super.uri.hashCode();
    hash = 37 * hash + (refreshedUri != null ? refreshedUri.hashCode() : 0);
    // Only the key set is hashed, which stays consistent with equals. Bundles with the same keys
    // but different values hash alike.
    hash = 37 * hash + (extras != null ? extras.keySet().hashCode() : 0);
    return hash;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(uri, flags);
    // When refreshedUri is null, a fixed AuthenticatedUri built from an empty string and
    // TokenSource.NULL_SOURCE is written, so the slot is never empty.
    if (refreshedUri != null) {
      dest.writeParcelable(refreshedUri, flags);
    } else {
      dest.writeParcelable(new AuthenticatedUri("", TokenSource.NULL_SOURCE), flags);
    }
    if (extras != null) {
      dest.writeBundle(extras);
    } else {
      // An empty Bundle is written for null extras, keeping three entries in every parcel.
      dest.writeBundle(new Bundle());
    }
  }

  public static final Creator<VideoHttpOpenable> CREATOR = new VideoHttpOpenableCreator();

  /**
   * Returns true when both bundles are null and false when only one is. Otherwise it compares
   * sizes, then checks that each key of extras exists in other with a value equal by
   * Objects.equals. For example, {a:1} vs {a:1} is true, while {a:1} vs {a:2} is false.
   */
  private boolean extrasAreEqual(Bundle other) {
    if ((extras == null && other != null) || (extras != null && other== null)) {
      return false;
    } else if (extras != null && other != null) {
      // Equal sizes plus every key of extras being found in other mean the two key sets are
      // identical.
      if (extras.size() != other.size()) {
        return false;
      } else {
        for (String key : extras.keySet()) {
          // A null value stored under a key matches only a null value under the same key.
          if (!other.containsKey(key) || !Objects.equals(extras.get(key), other.get(key))) {
            return false;
          }
        }
      }
    }

    return true;
  }

}
