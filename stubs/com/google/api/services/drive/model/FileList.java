// Stand-in for the generated client's FileList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class FileList extends GenericJson {

  @Override
  public FileList clone() {
    return (FileList) super.clone();
  }

  @Override
  public FileList set(String fieldName, Object value) {
    return (FileList) super.set(fieldName, value);
  }
}
