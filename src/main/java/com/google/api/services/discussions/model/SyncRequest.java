/*
 * Wraps a list of Discussion items as a request body and has no other fields; clone and set cast
 * results to SyncRequest.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;

public final class SyncRequest extends GenericJson {
  @Key
  public List<Discussion> items;

  static {
    // Registers Discussion once, at class initialization, as DiscussionFeed and SyncResponse also
    // do.
    ClassRegistry.register(Discussion.class);
  }

  @Override
  public final Object clone() {
    return (SyncRequest) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (SyncRequest) super.set(fieldName, value);
  }

}
