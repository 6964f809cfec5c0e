// Stand-in for the generated client's TeamDriveList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class TeamDriveList extends GenericJson {

  @Override
  public TeamDriveList clone() {
    return (TeamDriveList) super.clone();
  }

  @Override
  public TeamDriveList set(String fieldName, Object value) {
    return (TeamDriveList) super.set(fieldName, value);
  }
}
