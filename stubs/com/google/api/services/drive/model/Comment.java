// Stand-in for the generated client's Comment model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Comment extends GenericJson {

  @Override
  public Comment clone() {
    return (Comment) super.clone();
  }

  @Override
  public Comment set(String fieldName, Object value) {
    return (Comment) super.set(fieldName, value);
  }
}
