/*
 * Describes a person attached to discussions and posts: id, display name, url, kind, email, an
 * optional nested Image and an isAuthenticatedUser flag whose Boolean type leaves it null when
 * unset, not false. Assignment, Discussion and Post all refer to it, and clone and set cast their
 * superclass results to Author.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class Author extends GenericJson {

  @Key
  public String id;

  @Key
  public String displayName;

  @Key
  public String url;

  @Key
  public String kind;

  @Key
  public String emailAddress;

  @Key
  public Image image;

  @Key
  public Boolean isAuthenticatedUser;

  @Override
  public final Object clone() {
    return (Author) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (Author) super.set(fieldName, value);
  }


  /**
   * Nested record holding only an image url; its clone and set cast to Image, which throws
   * ClassCastException if the superclass returns any other type.
   */
  public static final class Image extends GenericJson {

    @Key
    public String url;

    @Override
    public final Object clone() {
      return (Image) super.clone();
    }

    @Override
    public final GenericData set(String fieldName, Object value) {
      return (Image) super.set(fieldName, value);
    }
  }

}
