/*
 * Holds one page of posts with a nextPageToken string for the next page; unlike DiscussionFeed it
 * has no nextStartFrom value.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;

public final class PostFeed extends GenericJson {
  @Key
  public String kind;
  @Key
  public String nextPageToken;
  @Key
  public String id;
  @Key
  public String title;
  @Key
  public List<Post> items;

  static {
    // Static initializer registers Post, the element type of items, once when PostFeed is
    // initialized.
    ClassRegistry.register(Post.class);
  }

  @Override
  public final Object clone() {
    return (PostFeed) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (PostFeed) super.set(fieldName, value);
  }
}
