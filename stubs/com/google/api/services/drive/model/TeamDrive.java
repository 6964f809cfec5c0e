// Stand-in for the generated client's TeamDrive model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class TeamDrive extends GenericJson {
  @Key
  public String id;
  @Key
  public String name;

  public String getId() {
    return id;
  }

  public TeamDrive setId(String id) {
    this.id = id;
    return this;
  }

  public TeamDrive setName(String name) {
    this.name = name;
    return this;
  }

  @Override
  public TeamDrive clone() {
    return (TeamDrive) super.clone();
  }

  @Override
  public TeamDrive set(String fieldName, Object value) {
    return (TeamDrive) super.set(fieldName, value);
  }
}
