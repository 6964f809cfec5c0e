package com.google.android.apps.docs.utils.uri;

import unnamed.Messages;

/**
 * A string version of the sync URI, together with its feed type.  Equality
 * and hashing use only the URI string.
 */
public final class ImmutableSyncUriString {

  /**
   * Different feed types for entries.
   */
  public enum FeedType {
    TEAM_DRIVE_LIST,
    LIST,
    CHANGES,
    ENTRY,
  }

  public final String uriString;
  public final FeedType feedType;
  public final Messages.Settings syncUri;

  public ImmutableSyncUriString(String uriString, FeedType feedType, Messages.Settings syncUri) {
    this.uriString = uriString;
    this.feedType = feedType;
    this.syncUri = syncUri;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two instances with the same URI string are equal even when their feed types or sync URIs
    // differ.
    if (obj instanceof ImmutableSyncUriString) {
      return ((ImmutableSyncUriString) obj).uriString.equals(uriString);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Must hash only uriString to stay consistent with equals.
    return uriString.hashCode();
  }

  @Override
  public final String toString() {
    return String.format("ImmutableSyncUriString[%s]", uriString);
  }
}
