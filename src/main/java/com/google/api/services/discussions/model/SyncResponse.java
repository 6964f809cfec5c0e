/*
 * Carries Discussion items together with a nextStartFrom PageToken, a field DiscussionFeed also
 * has; unlike that feed, no string page token appears here.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

public final class SyncResponse extends GenericJson {
  @Key
  public PageToken nextStartFrom;
  @Key
  public List<Discussion> items;

  static {
    // Registers Discussion, the element type of items, once at class initialization.
    ClassRegistry.register(Discussion.class);
  }

  @Override
  public final Object clone() {
    return (SyncResponse) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (SyncResponse) super.set(fieldName, value);
  }
}
