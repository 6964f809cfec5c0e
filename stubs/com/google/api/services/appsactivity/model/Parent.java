// Stand-in for the generated client's Parent model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class Parent extends GenericJson {
  @Key
  public String id;
  @Key
  public String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public Parent clone() {
    return (Parent) super.clone();
  }

  @Override
  public Parent set(String fieldName, Object value) {
    return (Parent) super.set(fieldName, value);
  }
}
