/*
 * Pairs a content type string with its value; Discussion and Post use it for both current and
 * original content, and clone and set cast results to this type.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class MimedcontentJson extends GenericJson {
  @Key
  public String type;
  @Key
  public String value;

  @Override
  public final Object clone() {
    return (MimedcontentJson) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (MimedcontentJson) super.set(fieldName, value);
  }
}
