/*
 * Describes one permission entry: a single role plus an additionalRoles list, identity fields
 * name, emailAddress, photoLink, userId and value, and a type string. AdminPermissionList pages
 * over these, and clone and set cast superclass results to AdminPermission.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class AdminPermission extends GenericJson {

  @Key
  public String role;

  @Key
  public String kind;

  @Key
  public String name;

  @Key
  public List<String> additionalRoles;

  @Key
  public String id;

  @Key
  public String photoLink;

  @Key
  public String value;

  @Key
  public String emailAddress;

  @Key
  public String type;

  @Key
  public String userId;

  @Override
  public final Object clone() {
    return (AdminPermission) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (AdminPermission) super.set(fieldName, value);
  }
}
