/*
 * Describes a team drive: id, name, kind, a colorRgb string and a createdDate typed as PageToken
 * rather than a string; AdminTeamDriveList pages over these, and clone and set cast to this type.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

public final class AdminTeamDrive extends GenericJson {

  @Key
  public PageToken createdDate;

  @Key
  public String name;

  @Key
  public String kind;

  @Key
  public String id;

  @Key
  public String colorRgb;

  @Override
  public final Object clone() {
    return (AdminTeamDrive) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (AdminTeamDrive) super.set(fieldName, value);
  }
}
