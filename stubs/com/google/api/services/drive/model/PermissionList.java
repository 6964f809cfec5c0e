// Stand-in for the generated client's PermissionList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class PermissionList extends GenericJson {
  @Key
  public List<Permission> items;
  @Key
  public String nextPageToken;

  @Override
  public PermissionList clone() {
    return (PermissionList) super.clone();
  }

  @Override
  public PermissionList set(String fieldName, Object value) {
    return (PermissionList) super.set(fieldName, value);
  }
}
