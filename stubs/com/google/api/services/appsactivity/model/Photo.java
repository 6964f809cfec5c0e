// Stand-in for the generated client's Photo model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class Photo extends GenericJson {
  @Key
  public String url;

  public String getUrl() {
    return url;
  }

  @Override
  public Photo clone() {
    return (Photo) super.clone();
  }

  @Override
  public Photo set(String fieldName, Object value) {
    return (Photo) super.set(fieldName, value);
  }
}
