// Stand-in for the generated client's FileList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class FileList extends GenericJson {
  @Key
  public List<File> items;
  @Key
  public String nextPageToken;

  public List<File> getItems() {
    return items;
  }

  @Override
  public FileList clone() {
    return (FileList) super.clone();
  }

  @Override
  public FileList set(String fieldName, Object value) {
    return (FileList) super.set(fieldName, value);
  }
}
