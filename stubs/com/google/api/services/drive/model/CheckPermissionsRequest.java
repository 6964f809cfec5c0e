// Stand-in for the generated client's CheckPermissionsRequest model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class CheckPermissionsRequest extends GenericJson {
  @Key
  public List<String> fileIds;
  @Key
  public List<String> recipientEmailAddresses;
  @Key
  public String role;

  @Override
  public CheckPermissionsRequest clone() {
    return (CheckPermissionsRequest) super.clone();
  }

  @Override
  public CheckPermissionsRequest set(String fieldName, Object value) {
    return (CheckPermissionsRequest) super.set(fieldName, value);
  }
}
