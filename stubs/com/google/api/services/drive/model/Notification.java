// Stand-in for the generated client's Notification model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Notification extends GenericJson {

  @Override
  public Notification clone() {
    return (Notification) super.clone();
  }

  @Override
  public Notification set(String fieldName, Object value) {
    return (Notification) super.set(fieldName, value);
  }
}
