// Stand-in for the generated client's Backup model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Backup extends GenericJson {

  @Override
  public Backup clone() {
    return (Backup) super.clone();
  }

  @Override
  public Backup set(String fieldName, Object value) {
    return (Backup) super.set(fieldName, value);
  }
}
