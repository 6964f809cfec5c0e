/*
 * Models one discussion thread as a JSON-mapped tree: actor, verb, labels, updated and published
 * values at the top, a nested DiscussionsObject carrying content, anchor, suggestion and
 * assignment data, its Replies holding Post items, and a Target with an id and title.
 * DiscussionFeed, SyncRequest and SyncResponse each carry lists of these. Every nested type
 * overrides clone and set only to cast the superclass result to its own class.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

public final class Discussion extends GenericJson {
  @Key
  public Target target;
  @Key
  public PageToken updated;
  @Key
  public List<Object> labels;
  @Key
  public String kind;
  @Key
  public String verb;
  /**
   * Keyed as "object" rather than by the field name object__, so renaming the field leaves the
   * JSON key unchanged.
   */
  @Key("object")
  public DiscussionsObject object__;
  @Key
  public Author actor;
  @Key
  public PageToken published;
  @Key
  public String id;
  @Key
  public Boolean dirty;

  @Override
  public final Object clone() {
    return (Discussion) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (Discussion) super.set(fieldName, value);
  }

  public static final class DiscussionsObject extends GenericJson {

    @Key
    public String action;
    @Key
    public Assignment assignment;
    @Key
    public String origin;
    @Key
    public String objectType;
    @Key
    public String id;
    @Key
    public String suggestionId;
    @Key
    public String anchorId;
    /**
     * originalContent and content share the MimedcontentJson type and value pair, so both can be
     * read the same way.
     */
    @Key
    public MimedcontentJson originalContent;
    @Key
    public Boolean deleted;
    @Key
    public MimedcontentJson content;
    /**
     * Keyed as the snake_case "client_id", unlike the camelCase field name and every other key in
     * this object.
     */
    @Key("client_id")
    public String clientId;
    @Key
    public Replies replies;
    @Key
    public Boolean dirty;
    @Key
    public MimedquoteJson context;

    @Override
    public final Object clone() {
      return (DiscussionsObject) super.clone();
    }

    @Override
    public final GenericData set(String fieldName, Object value) {
      return (DiscussionsObject) super.set(fieldName, value);
    }

    /**
     * Replies are Post objects, not Discussion, so each reply uses Post's own field set and
     * Post.DiscussionsObject.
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
   * This Target carries a title as well as an id; Post.Target is a separate class with only an id.
   */
  public static final class Target extends GenericJson {

    @Key
    public String id;

    @Key
    public String title;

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
