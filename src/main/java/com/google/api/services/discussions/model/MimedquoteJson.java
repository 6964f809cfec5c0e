/*
 * Same type and value pair as MimedcontentJson plus a modelDiffSummaryJspb string;
 * Discussion.DiscussionsObject stores it as its context field, and clone and set cast results to
 * this type.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class MimedquoteJson extends GenericJson {
  @Key
  public String modelDiffSummaryJspb;
  @Key
  public String type;
  @Key
  public String value;

  @Override
  public final Object clone() {
    return (MimedquoteJson) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (MimedquoteJson) super.set(fieldName, value);
  }
}
