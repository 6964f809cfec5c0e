/*
 * Holds one page of AdminTeamDrive items with a nextPageToken string for the next page and a kind.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.GenericJson;
import unnamed.Key;

public final class AdminTeamDriveList extends GenericJson {

  @Key
  public List<AdminTeamDrive> items;

  @Key
  public String kind;

  @Key
  public String nextPageToken;

  static {
    // Registers AdminTeamDrive, the element type of items, once when this class is initialized.
    ClassRegistry.register(AdminTeamDrive.class);
  }

  @Override
  public final Object clone() {
    return (AdminTeamDriveList) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (AdminTeamDriveList) super.set(fieldName, value);
  }
}
