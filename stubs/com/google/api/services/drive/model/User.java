// Stand-in for the generated client's User model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class User extends GenericJson {

  @Override
  public User clone() {
    return (User) super.clone();
  }

  @Override
  public User set(String fieldName, Object value) {
    return (User) super.set(fieldName, value);
  }
}
