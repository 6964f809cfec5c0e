// Stand-in for the generated client's Revision model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Revision extends GenericJson {

  @Override
  public Revision clone() {
    return (Revision) super.clone();
  }

  @Override
  public Revision set(String fieldName, Object value) {
    return (Revision) super.set(fieldName, value);
  }
}
