// Stand-in for the generated client's ParentReference model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class ParentReference extends GenericJson {
  @Key
  public String id;

  @Override
  public ParentReference clone() {
    return (ParentReference) super.clone();
  }

  @Override
  public ParentReference set(String fieldName, Object value) {
    return (ParentReference) super.set(fieldName, value);
  }
}
