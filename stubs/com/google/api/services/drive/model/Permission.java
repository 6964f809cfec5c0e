// Stand-in for the generated client's Permission model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

/**
 * Unlike the library's Permission, fields are public with no getters or setters, and
 * expirationDate is typed PageToken rather than DateTime.
 */
public final class Permission extends GenericJson {
  @Key
  public String id;
  @Key
  public String role;
  @Key
  public String type;
  @Key
  public String emailAddress;
  @Key
  public String value;
  @Key
  public Boolean withLink;
  @Key
  public PageToken expirationDate;
  @Key
  public List<String> additionalRoles;
  @Key
  public List<TeamDrivePermissionDetails> teamDrivePermissionDetails;
  @Key
  public Capabilities capabilities;

  @Override
  public Permission clone() {
    return (Permission) super.clone();
  }

  @Override
  public Permission set(String fieldName, Object value) {
    return (Permission) super.set(fieldName, value);
  }

  public static final class TeamDrivePermissionDetails extends GenericJson {
    @Key
    public String teamDrivePermissionType;
    @Key
    public String role;
    @Key
    public List<String> additionalRoles;

    @Override
    public TeamDrivePermissionDetails clone() {
      return (TeamDrivePermissionDetails) super.clone();
    }

    @Override
    public TeamDrivePermissionDetails set(String fieldName, Object value) {
      return (TeamDrivePermissionDetails) super.set(fieldName, value);
    }
  }

  public static final class Capabilities extends GenericJson {
    @Key
    public Boolean canAddAsCommenter;
    @Key
    public Boolean canAddAsOrganizer;
    @Key
    public Boolean canAddAsOwner;
    @Key
    public Boolean canAddAsReader;
    @Key
    public Boolean canAddAsWriter;
    @Key
    public Boolean canChangeToCommenter;
    @Key
    public Boolean canChangeToOrganizer;
    @Key
    public Boolean canChangeToOwner;
    @Key
    public Boolean canChangeToReader;
    @Key
    public Boolean canChangeToWriter;
    @Key
    public Boolean canRemove;

    @Override
    public Capabilities clone() {
      return (Capabilities) super.clone();
    }

    @Override
    public Capabilities set(String fieldName, Object value) {
      return (Capabilities) super.set(fieldName, value);
    }
  }
}
