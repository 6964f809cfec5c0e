// Stand-in for the generated client's Property model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Property extends GenericJson {

  @Override
  public Property clone() {
    return (Property) super.clone();
  }

  @Override
  public Property set(String fieldName, Object value) {
    return (Property) super.set(fieldName, value);
  }
}
