// Stand-in for the generated client's FilePreview model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class FilePreview extends GenericJson {

  @Override
  public FilePreview clone() {
    return (FilePreview) super.clone();
  }

  @Override
  public FilePreview set(String fieldName, Object value) {
    return (FilePreview) super.set(fieldName, value);
  }
}
