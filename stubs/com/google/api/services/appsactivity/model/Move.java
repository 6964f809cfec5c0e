// Stand-in for the generated client's Move model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class Move extends GenericJson {
  @Key
  public List<Parent> addedParents;
  @Key
  public List<Parent> removedParents;

  public List<Parent> getAddedParents() {
    return addedParents;
  }

  public List<Parent> getRemovedParents() {
    return removedParents;
  }

  @Override
  public Move clone() {
    return (Move) super.clone();
  }

  @Override
  public Move set(String fieldName, Object value) {
    return (Move) super.set(fieldName, value);
  }
}
