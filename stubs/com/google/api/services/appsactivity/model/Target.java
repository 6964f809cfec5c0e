// Stand-in for the generated client's Target model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class Target extends GenericJson {
  @Key
  public String id;
  @Key
  public String mimeType;
  @Key
  public String name;

  public String getId() {
    return id;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getName() {
    return name;
  }

  @Override
  public Target clone() {
    return (Target) super.clone();
  }

  @Override
  public Target set(String fieldName, Object value) {
    return (Target) super.set(fieldName, value);
  }
}
