/*
 * Holds one page of discussions: the items list plus two next-page values, a nextPageToken string
 * and a nextStartFrom PageToken, with kind, id and title.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

public final class DiscussionFeed extends GenericJson {
  @Key
  public String nextPageToken;
  @Key
  public PageToken nextStartFrom;
  @Key
  public String kind;
  @Key
  public String id;
  @Key
  public String title;
  @Key
  public List<Discussion> items;

  static {
    // Runs once when DiscussionFeed is initialized, before any instance exists, registering
    // Discussion, the element type of items.
    ClassRegistry.register(Discussion.class);
  }

  @Override
  public final Object clone() {
    return (DiscussionFeed) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (DiscussionFeed) super.set(fieldName, value);
  }
}
