// Stand-in for the generated client's User model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class User extends GenericJson {
  @Key
  public String name;
  @Key
  public Photo photo;

  public String getName() {
    return name;
  }

  public Photo getPhoto() {
    return photo;
  }

  @Override
  public User clone() {
    return (User) super.clone();
  }

  @Override
  public User set(String fieldName, Object value) {
    return (User) super.set(fieldName, value);
  }
}
