/*
 * Describes a file by title, kind, id, the id of its parent and the id of its team drive, all
 * strings; clone and set cast superclass results to AdminFile.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.GenericData;

import unnamed.GenericJson;
import unnamed.Key;

public final class AdminFile extends GenericJson {

  @Key
  public String title;

  @Key
  public String kind;

  @Key
  public String id;

  @Key
  public String parentId;

  @Key
  public String teamDriveId;

  @Override
  public final Object clone() {
    return (AdminFile) super.clone();
  }

  @Override
  public final GenericData set(String fieldName, Object value) {
    return (AdminFile) super.set(fieldName, value);
  }
}
