/*
 * Holds one page of AdminPermission items with a nextPageToken string for the next page and a
 * kind.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;

public final class AdminPermissionList extends GenericJson {

  @Key
  public String kind;

  @Key
  public String nextPageToken;

  @Key
  public List<AdminPermission> items;

  static {
    // Registers AdminPermission, the element type of items, once when this class is initialized.
    ClassRegistry.register(AdminPermission.class);
  }

  @Override
  public final Object clone() {
    return (AdminPermissionList) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (AdminPermissionList) super.set(fieldName, value);
  }
}
