/*
 * A minimal JSON-mapped record with a type and an id string; clone and set cast their superclass
 * results to ActionItem.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class ActionItem extends GenericJson {

  @Key
  public String type;

  @Key
  public String id;

  @Override
  public final Object clone() {
    return (ActionItem) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (ActionItem) super.set(fieldName, value);
  }
}
