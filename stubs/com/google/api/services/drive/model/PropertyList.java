// Stand-in for the generated client's PropertyList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class PropertyList extends GenericJson {

  @Override
  public PropertyList clone() {
    return (PropertyList) super.clone();
  }

  @Override
  public PropertyList set(String fieldName, Object value) {
    return (PropertyList) super.set(fieldName, value);
  }
}
