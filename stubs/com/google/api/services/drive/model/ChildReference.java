// Stand-in for the generated client's ChildReference model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class ChildReference extends GenericJson {

  @Override
  public ChildReference clone() {
    return (ChildReference) super.clone();
  }

  @Override
  public ChildReference set(String fieldName, Object value) {
    return (ChildReference) super.set(fieldName, value);
  }
}
