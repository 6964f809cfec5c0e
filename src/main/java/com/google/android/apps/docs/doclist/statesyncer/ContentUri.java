package com.google.android.apps.docs.doclist.statesyncer;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Content URIs that the {@link CrossAppStateProvider} supports.
 */
public enum ContentUri {
  PINNED_STATE("pinnedState"),
  PROVIDER_VERSION("providerVersion");

  /**
   * The path of the URI.
   */
  public final String path;

  private ContentUri(String path) {
    this.path = path;
  }

  /**
   * @return the built URI.
   */
  public final Uri buildUri(String authority) {
    if (authority == null) {
      throw new NullPointerException();
    }

    return new Uri.Builder()
      .scheme(ContentResolver.SCHEME_CONTENT)
      .authority(authority)
      .path(path)
      .build();
  }
}
