// Stand-in for the generated client's GeneratedIds model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class GeneratedIds extends GenericJson {

  @Override
  public GeneratedIds clone() {
    return (GeneratedIds) super.clone();
  }

  @Override
  public GeneratedIds set(String fieldName, Object value) {
    return (GeneratedIds) super.set(fieldName, value);
  }
}
