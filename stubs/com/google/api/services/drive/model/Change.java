// Stand-in for the generated client's Change model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Change extends GenericJson {

  @Override
  public Change clone() {
    return (Change) super.clone();
  }

  @Override
  public Change set(String fieldName, Object value) {
    return (Change) super.set(fieldName, value);
  }
}
