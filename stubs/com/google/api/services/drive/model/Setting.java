// Stand-in for the generated client's Setting model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class Setting extends GenericJson {
  @Key
  public String key;
  @Key
  public String value;

  @Override
  public Setting clone() {
    return (Setting) super.clone();
  }

  @Override
  public Setting set(String fieldName, Object value) {
    return (Setting) super.set(fieldName, value);
  }
}
