// Stand-in for the generated client's PermissionId model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class PermissionId extends GenericJson {

  @Override
  public PermissionId clone() {
    return (PermissionId) super.clone();
  }

  @Override
  public PermissionId set(String fieldName, Object value) {
    return (PermissionId) super.set(fieldName, value);
  }
}
