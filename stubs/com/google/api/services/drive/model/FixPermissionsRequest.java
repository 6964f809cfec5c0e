// Stand-in for the generated client's FixPermissionsRequest model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class FixPermissionsRequest extends GenericJson {
  @Key
  public String fixOptionType;
  @Key
  public List<String> recipientEmailAddresses;
  @Key
  public List<String> fileIds;
  @Key
  public String role;

  @Override
  public FixPermissionsRequest clone() {
    return (FixPermissionsRequest) super.clone();
  }

  @Override
  public FixPermissionsRequest set(String fieldName, Object value) {
    return (FixPermissionsRequest) super.set(fieldName, value);
  }
}
