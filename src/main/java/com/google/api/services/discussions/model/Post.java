/*
 * Models a single post, found as a reply inside Discussion and as an item of PostFeed: it repeats
 * most top-level Discussion fields and also holds the assignment, suggestionId, origin, action and
 * clientId values that Discussion keeps inside its nested object. Its own DiscussionsObject keeps
 * only content fields, and its Replies again hold Post items, so replies can nest to any depth.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

public final class Post extends GenericJson {
  @Key
  public String action;
  @Key
  public Boolean deleted;
  @Key
  public PageToken updated;
  @Key
  public Author actor;
  @Key
  public Assignment assignment;
  @Key
  public String suggestionId;
  @Key
  public String id;
  @Key
  public Target target;
  @Key
  public PageToken published;
  /**
   * Keyed as the snake_case "client_id" rather than by the field name.
   */
  @Key("client_id")
  public String clientId;
  /**
   * Keyed as "object"; its type is Post.DiscussionsObject, not Discussion.DiscussionsObject,
   * despite the shared simple name.
   */
  @Key("object")
  public DiscussionsObject object__;
  @Key
  public String origin;
  @Key
  public Boolean dirty;
  @Key
  public String verb;
  @Key
  public String kind;

  @Override
  public final Object clone() {
    return (Post) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (Post) super.set(fieldName, value);
  }

  /**
   * Reduced object with only objectType, current and original content and replies, so code moving
   * data between Post and Discussion must pick the right DiscussionsObject.
   */
  public static final class DiscussionsObject extends GenericJson {

    @Key
    public String objectType;
    @Key
    public MimedcontentJson originalContent;
    @Key
    public MimedcontentJson content;
    @Key
    public Replies replies;

    @Override
    public final Object clone() {
      return (DiscussionsObject) super.clone();
    }

    @Override
    public final GenericData set(String fieldName, Object value) {
      return (DiscussionsObject) super.set(fieldName, value);
    }

    /**
     * Recursive: each reply is a Post whose own object may hold further Replies.
     */
    public static final class Replies extends GenericJson {

      @Key
      public List<Post> items;

      @Override
      public final Object clone() {
        return (Replies) super.clone();
      }

      @Override
      public final GenericData set(String fieldName, Object value) {
        return (Replies) super.set(fieldName, value);
      }

    }

  }

  /**
   * Unlike Discussion.Target, this Target has only an id.
   */
  public static final class Target extends GenericJson {

    @Key
    public String id;

    @Override
    public final Object clone() {
      return (Target) super.clone();
    }

    @Override
    public final GenericData set(String fieldName, Object value) {
      return (Target) super.set(fieldName, value);
    }
  }

}
