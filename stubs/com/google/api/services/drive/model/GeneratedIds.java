// Stand-in for the generated client's GeneratedIds model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class GeneratedIds extends GenericJson {
  @Key
  public List<String> ids;
  @Key
  public String space;

  public List<String> getIds() {
    return ids;
  }

  @Override
  public GeneratedIds clone() {
    return (GeneratedIds) super.clone();
  }

  @Override
  public GeneratedIds set(String fieldName, Object value) {
    return (GeneratedIds) super.set(fieldName, value);
  }
}
