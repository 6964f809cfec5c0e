// Stand-in for the generated client's BackupList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class BackupList extends GenericJson {

  @Override
  public BackupList clone() {
    return (BackupList) super.clone();
  }

  @Override
  public BackupList set(String fieldName, Object value) {
    return (BackupList) super.set(fieldName, value);
  }
}
