/*
 * Holds one assignment as a JSON-mapped record: an assignee Author and a kind string, with clone
 * and set casting their superclass results to Assignment.
 */
package com.google.api.services.discussions.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class Assignment extends GenericJson {

  @Key
  public Author assignee;

  @Key
  public String kind;

  @Override
  public final Object clone() {
    return (Assignment) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (Assignment) super.set(fieldName, value);
  }

}
