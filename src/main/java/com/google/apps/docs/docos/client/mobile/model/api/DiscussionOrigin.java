package com.google.apps.docs.docos.client.mobile.model.api;

import unnamed.ImmutableBiMap;

/**
 * The origin of a discussion.
 */
public enum DiscussionOrigin {
  COPY,
  IMPORT;

  /**
   * Maps the name of an origin to the enum, e.g. "import" ->
   * DiscussionOrigin.IMPORT
   */
  public static final ImmutableBiMap<String, DiscussionOrigin> originsByName =
      ImmutableBiMap.of("copy", COPY, "import", IMPORT);

  private static DiscussionOrigin[] origins = new DiscussionOrigin[] { COPY, IMPORT };
}
